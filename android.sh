#!/usr/bin/env bash
# Unpacks the AAR dependencies: their classes go to the build's classes folder, their res/ (patched for
# aapt v1) is compiled with the app's res/ into resources.ap_, and R classes are generated for their packages.
# Usage: bash android.sh [build folder, default target]
set -eu
t=${1:-target}; rm -rf $t/aar $t/generated-sources/aapt; mkdir -p $t/aar $t/classes $t/generated-sources/aapt
pkgs=(); res=()
for a in $t/aar-files/*.aar; do
  d=$t/aar/$(basename "$a" .aar); unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -d $t/classes -x 'META-INF/*'
    unzip -qo "$j" 'META-INF/*.kotlin_module' -d $t/classes 2>/dev/null || true  # Kotlin's top-level functions
  done
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#(<attr[^>]*name="android:[^"]*")[^>]*format="[^"]*"#\1#g; s#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    find "$d/res" -name '*.xml' -path '*/layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res"); pkgs+=("$p")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_ -J $t/generated-sources/aapt --extra-packages "$extra"
