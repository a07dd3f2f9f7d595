#!/bin/sh
# The start command: builds the app, starts the replacement server (stubs/server) in-process,
# launches the launcher activity of src/main/AndroidManifest.xml under Robolectric, follows the
# screens that the app starts by itself, then prints the text of the screen it reached and writes
# a PNG of it (and of a dialog on top of it) to the build directory.
#
#   tools/start.sh        a fresh install stops on the language choice
#   tools/start.sh en     taps English (ar: Arabic) there and goes on as far as the app goes
#
# BUILD_DIR chooses the build directory (default target/); MVN_OPTS adds Maven options (e.g. -o).
cd "$(dirname "$0")/.."
BUILD_DIR=${BUILD_DIR:-$PWD/target}
mkdir -p "$BUILD_DIR"
LOG="$BUILD_DIR/start.log"
mvn -q $MVN_OPTS test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dbuild.dir="$BUILD_DIR" \
    -Dstart.language="${1:-}" -Dstart.png="$BUILD_DIR/start-screen.png" > "$LOG" 2>&1
status=$?
grep '^\[start\]' "$LOG" | sed 's/^\[start\] //'
if [ $status -ne 0 ]; then
    grep -E '^\[ERROR\]|Exception|^\s+at ae\.' "$LOG" | head -40
    echo "start failed (exit $status); the whole output is in $LOG"
fi
exit $status
