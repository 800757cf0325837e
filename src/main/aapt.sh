#!/usr/bin/env bash
# Makes the R classes (the app's and each library package's) and the resource package
# target/resources.ap_ from src/main/res and the res/ of every AAR, with Debian's aapt.
# $1: the build directory (target), $2: framework-res.apk to link against.
set -euo pipefail
target=$1 framework=$2
main=$(cd "$(dirname "$0")" && pwd)
gen=$target/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen"
res=() packages=()
for d in "$target"/aar/*.aar.d; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  res+=(-S "$d/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J "$gen" -M "$main/AndroidManifest.xml" \
  -S "$main/res" "${res[@]}" -A "$main/assets" -I "$framework" \
  --extra-packages "$extra" -F "$target/resources.ap_"
# the manifest's permission class is the project's own src/main/java/com/ralnedor/pms/Manifest.java
rm -f "$gen/com/ralnedor/pms/Manifest.java"
