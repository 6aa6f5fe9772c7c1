#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources) in target/: unpacks each AAR, puts its classes on the
# class path, makes R.java and the resource apk with aapt, and tells Robolectric where they are.
set -e
base=$1 framework=$2
mkdir -p classes r test-classes/com/android/tools
res="-S $base/src/main/res" extra=""
for aar in aars/*.aar; do
  dir=aars/$(basename "$aar" .aar)
  rm -rf "$dir"; unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d classes; fi
  # Amplitude's res/ does not compile under aapt v1; the app opens none of its screens.
  case $dir in aars/android-sdk-*) continue;; esac
  if [ -d "$dir/res" ]; then res="$res -S $dir/res"; fi
  if [ -s "$dir/R.txt" ]; then
    extra="$extra:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
  fi
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" $res -I "$framework" \
  -J r -F resources.ap_ --extra-packages "${extra#:}"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' \
  "$PWD/resources.ap_" "$base/src/main/AndroidManifest.xml" com.peltevex.charm_faceexercises \
  > test-classes/com/android/tools/test_config.properties
