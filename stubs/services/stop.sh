#!/usr/bin/env bash
# Stops the stand-ins that start.sh started (by the process id it kept in run/server.pid).
set -euo pipefail
run=$(cd "$(dirname "$0")" && pwd)/run
if [ -f "$run/server.pid" ] && kill -0 "$(cat "$run/server.pid")" 2>/dev/null; then
  kill "$(cat "$run/server.pid")"
  echo "Stand-ins stopped"
else
  echo "Stand-ins were not running"
fi
rm -f "$run/server.pid" "$run/ready"
