#!/usr/bin/env bash
# Starts the app under Robolectric (stubs/host/com/brivira/host/Launcher.kt) with the server stand-in and the
# named device stand-ins; each screen's visible texts are printed and its PNG saved under target/screens/.
#   bash start.sh [--usb "BRIVIRA-LUNA"]... [--bt "BRIVIRA-MINO"]... [--seconds 30] [--agreed] [-- maven options]
set -eu
cd "$(dirname "$0")"
usb=(); bt=(); seconds=30; agreed=false
while [ $# -gt 0 ]; do
  case "$1" in
    --usb) usb+=("$2"); shift 2 ;;
    --bt) bt+=("$2"); shift 2 ;;
    --seconds) seconds=$2; shift 2 ;;
    --agreed) agreed=true; shift ;;
    --) shift; break ;;
    *) echo "usage: bash start.sh [--usb NAME]... [--bt NAME]... [--seconds N] [--agreed] [-- maven options]" >&2; exit 2 ;;
  esac
done
join() { local IFS=,; echo "$*"; }
rm -rf target/screens
exec mvn -q -B test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false \
  "-Dlaunch.usb=$(join ${usb[@]+"${usb[@]}"})" "-Dlaunch.bt=$(join ${bt[@]+"${bt[@]}"})" \
  "-Dlaunch.seconds=$seconds" "-Dlaunch.agreed=$agreed" "$@"
