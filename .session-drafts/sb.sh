#!/bin/bash
# sandbox build: copy tree, drop files listed in /tmp/tabs/remove.txt from pending, compile
mkdir -p /tmp/tabs/sb
cd /work/main
rm -rf /tmp/tabs/sb/src /tmp/tabs/sb/stubs /tmp/tabs/sb/tools; cp -r src stubs tools pom.xml pending-sources.txt /tmp/tabs/sb/
cd /tmp/tabs/sb; cp -r /tmp/tabs/new/* src/main/java/; [ -d /tmp/tabs/sbonly ] && cp -r /tmp/tabs/sbonly/* src/main/java/
[ -x /tmp/tabs/sbhook.sh ] && /tmp/tabs/sbhook.sh
if [ -f /tmp/tabs/remove.txt ]; then grep -vxF -f /tmp/tabs/remove.txt pending-sources.txt > p.tmp; mv p.tmp pending-sources.txt; fi
mvn -o -q compile -Dstyle.color=never -Dbuild.dir=/tmp/tabs/sb/target > /tmp/tabs/sb.log 2>&1
echo rc=$?
grep -E "^e: |ERROR.*\.java|error:" /tmp/tabs/sb.log | sed 's#/tmp/tabs/sb/target/filtered-src/##' | head -${1:-60}
