#!/bin/bash
# Compiles the app's and the libraries' res/ with Debian's aapt2; --stable-ids keeps the ids of the committed R.java.
set -euo pipefail
T=$1; APP_R=src/main/java/apps/midriva/user/R.java; A2=/usr/bin/aapt2
rm -rf "$T/aar" "$T/flat" "$T/r"; mkdir -p "$T/aar" "$T/flat" "$T/r" "$T/classes" "$T/test-classes/com/android/tools"
R=(); P=()
for a in "$T"/aars/*.aar; do
  n=$(basename "$a" .aar); d=$T/aar/$n; unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  [ -d "$d/res" ] || continue
  "$A2" compile --dir "$d/res" -o "$T/flat/$n.zip"; R+=(-R "$T/flat/$n.zip")
  P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
"$A2" compile --dir src/main/res -o "$T/flat/app.zip"
{ grep -rhoE '<style name="[^"]+"' src/main/res || true; } | cut -d'"' -f2 > "$T/style-names.txt"
awk -f genstable.awk "$T/style-names.txt" "$APP_R" > "$T/stable-ids.txt"
"$A2" link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml --auto-add-overlay -A src/main/assets \
  --stable-ids "$T/stable-ids.txt" "${R[@]}" -R "$T/flat/app.zip" --extra-packages "$(IFS=:; echo "${P[*]}")" --java "$T/r" -o "$T/resources.ap_"
rm "$T/r/apps/midriva/user/R.java"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=apps.midriva.user\n' \
  "$PWD/src/main/AndroidManifest.xml" "$T/resources.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
