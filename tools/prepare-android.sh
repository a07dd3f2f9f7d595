#!/bin/sh
# Build step (run by Maven at generate-sources, from the project root):
# 1. unpacks each AAR that the dependency plugin copied to target/aar-files and puts its
#    classes.jar (and libs/*.jar) into target/classes, so that they are on the compile and test
#    class paths;
# 2. copies src/main/java, less the files named in pending-sources.txt, to target/filtered-src;
# 3. runs Debian's aapt over src/main/res and the AARs' res/ to write R.java for every R package
#    and the resource apk, and writes the test_config.properties that Robolectric reads.
set -e
T=${1:-$(pwd)/target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aar $T/generated-sources/r $T/test-classes/com/android/tools

RES_ARGS=""
PACKAGES="com.ixdemex.mdubai:ae.gov.belvatro.journeyflow:ae.belvatro.librarypayment:ae.gov.telvetro:ae.brinorio.pdftoimage:com.duleaf.mpay:com.app.res:com.app.resources:com.mpay.app:com.mpay.resources"
for f in $T/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  d=$T/aar/$name
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && unzip -qo "$f")
    [ -f "$d/classes.jar" ] && (cd $T/classes && unzip -qo "$d/classes.jar" -x 'META-INF/*')
    for j in "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd $T/classes && unzip -qo "$j" -x 'META-INF/*')
    done
    # aapt 1 rejects <id name="x"/> in values files
    for v in "$d"/res/values*/*.xml; do
      [ -f "$v" ] && sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' "$v"
    done
    touch "$d"
  fi
  # Kotlin finds a jar's top-level functions (viewModelScope...) through its META-INF/*.kotlin_module
  [ -f "$d/classes.jar" ] && (cd $T/classes && unzip -qo "$d/classes.jar" 'META-INF/*.kotlin_module' >/dev/null 2>&1 || true)
  case "$name" in
    com.android.support.*|android.arch.*|androidx.test.*) continue ;;
  esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS="$RES_ARGS -S $d/res"
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    PACKAGES="$PACKAGES:$pkg"
  fi
done

rm -rf $T/filtered-src
cp -rp src/main/java $T/filtered-src
if [ -f pending-sources.txt ]; then
  grep -v '^\s*\(#\|$\)' pending-sources.txt | while read -r p; do rm -f "$T/filtered-src/$p"; done
fi

ASSETS=""
[ -d src/main/assets ] && ASSETS="-A src/main/assets"
rm -rf $T/generated-sources/r/*
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res $RES_ARGS $ASSETS \
  -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$PACKAGES"

B=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_assets=$B/src/main/assets
android_custom_package=com.ixdemex.mdubai
PROPS
