#!/bin/bash
# usage: chk.sh file  -> lists imports of project packages and their status
cd /work/main
f=$1
grep -E '^import (ae|com\.ixdemex|com\.duleaf|com\.mpay|com\.app)\.' $f | sed -E 's/^import (static )?//; s/;$//' | while read imp; do
  p=$(echo $imp | tr . /)
  found=""
  cur=$p
  while [ -n "$cur" ] && [ "$cur" != "." ]; do
    for ext in java kt; do
      if [ -f src/main/java/$cur.$ext ]; then found=$cur.$ext; break 2; fi
      if [ -f stubs/java/$cur.$ext ]; then found=STUB:$cur.$ext; break 2; fi
    done
    cur=$(dirname $cur)
  done
  if [ -z "$found" ]; then
     # maybe kotlin top-level / R
     case $imp in *.R|*.R.*|*.BuildConfig) echo "GEN  $imp";; *) echo "MISSING $imp";; esac
  elif grep -qxF "$found" pending-sources.txt; then echo "PENDING $imp ($found)"
  else echo "ok   $imp"; fi
done
