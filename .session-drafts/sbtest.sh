#!/bin/bash
cd /tmp/tabs/sb && mkdir -p src/test/java && cp -r /tmp/tabs/sbtest/* src/test/java/
mvn -o -q test -Dstyle.color=never -Dbuild.dir=/tmp/tabs/sb/target -Dtest=$1 -Dsurefire.failIfNoSpecifiedTests=false > /tmp/tabs/sbtest.log 2>&1
echo rc=$?
