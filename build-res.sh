#!/bin/bash
# Called by Maven at generate-sources: builds the bundled database from its SQL script, puts each
# unpacked AAR's classes on the classpath, makes R and the resource APK with Debian's aapt and
# writes the test config through which Robolectric finds them.
set -euo pipefail
cd "$(dirname "$0")"
T="$PWD/target"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
STUB_PACKAGES=(com.yarolegovich.slidingrootnav)

mkdir -p "$T/classes" "$T/generated-sources/r" "$T/assets/databases" "$T/test-classes/com/android/tools"
if [ -d src/main/assets ]; then cp -r src/main/assets/. "$T/assets/"; fi
rm -f "$T/assets/databases/linfod"
python3 -c 'import sqlite3, sys; sqlite3.connect(sys.argv[2]).executescript(open(sys.argv[1], encoding="utf-8").read())' \
  src/main/sql/linfod.sql "$T/assets/databases/linfod"

RES=(-S src/main/res -S stubs/res)
PACKAGES=("${STUB_PACKAGES[@]}")
for file in "$T"/aars/*.aar; do
  aar="${file%.aar}"
  rm -rf "$aar"; unzip -qo "$file" -d "$aar"
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$T/classes"
  for jar in "$aar"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes"; done
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] && RES+=(-S "$aar/res")
  PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" -A "$T/assets" \
  -I "$FRAMEWORK" --custom-package com.williems.linformatique \
  --extra-packages "$(IFS=:; echo "${PACKAGES[*]}")" -J "$T/generated-sources/r" -F "$T/linformatique.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/linformatique.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.williems.linformatique
EOF
