#!/usr/bin/env bash
# Called by pom.xml (generate-sources): unpacks the AARs that maven-dependency-plugin copied into
# <build>/aar, puts their classes into <build>/classes and makes R for the app and each AAR with aapt.
set -euo pipefail
build=$1 framework=$2
mkdir -p "$build/classes" "$build/generated-sources/r"
resdirs=() pkgs=()
for aar in "$build"/aar/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$build/classes" -x 'META-INF/*'
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resdirs+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
  --extra-packages "$extra" -I "$framework" -J "$build/generated-sources/r" -F "$build/resources.ap_"
