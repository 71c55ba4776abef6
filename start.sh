#!/usr/bin/env bash
# Start command: launches MainActivity under Robolectric and plays the Dart side.
# Each argument is one call `channel method {JSON arguments}`; `-f FILE` reads one call per line.
set -euo pipefail
cd "$(dirname "$0")"
calls=""
while [ $# -gt 0 ]; do
    if [ "$1" = "-f" ]; then calls+="$(cat "$2")"$'\n'; shift 2; else calls+="$1"$'\n'; shift; fi
done
mvn -B -q -Dstyle.color=never test -Dtest=RcodexStart -Dsurefire.failIfNoSpecifiedTests=false -Drcodex.calls="$calls" 2>&1 \
    | sed 's/\x1b\[[0-9;]*m//g' | grep -vE '^(WARNING: |\[(INFO|WARN|Robolectric)\])' || true
