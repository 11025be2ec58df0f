#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (their classes go on the class path) and, for the main
# build, runs Debian's aapt to make R.java for the app and each AAR package plus the resource apk.
set -euo pipefail
kind=$1 target=$2 framework=$3
base=$(cd "$(dirname "$0")/.." && pwd)
classes=$target/classes; [ "$kind" = test ] && classes=$target/test-classes
mkdir -p "$classes"
res=() pkgs=()
for aar in "$target"/aars/"$kind"/*.aar; do
  [ -e "$aar" ] || continue
  dir=$target/aar/$kind/$(basename "$aar" .aar)
  if [ ! -d "$dir" ]; then mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"; fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -e "$jar" ] && unzip -qo "$jar" -d "$classes" -x 'META-INF/*'
  done
  if [ -d "$dir/res" ]; then
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
[ "$kind" = main ] || exit 0
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${res[@]}" -A "$base/src/main/assets" \
  ${extra:+--extra-packages "$extra"} \
  -J "$target/generated-sources/r" -F "$target/resources.apk"
