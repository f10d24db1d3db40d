#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) with the build directory as $1, after
# maven-dependency-plugin copied the AARs to <build>/aar-main/*.aar and <build>/aar-test/*.aar.
#  1. unzip each AAR to target/aar/{main,test}/NAME; its classes.jar (+ libs/*.jar) into
#     target/classes (main AARs) or target/test-classes (test-only AARs)
#  2. aapt: app res (+assets) and every main AAR's res -> R.java for the app and for every AAR
#     package (--extra-packages), and target/resources.ap_
#  3. target/test-classes/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
cd "$(dirname "$0")"
T=${1:-$PWD/target}
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
PKG=com.calnelin.dadloan
ARGS=(-S src/main/res)                      # first -S wins on conflicts
[ -d src/main/assets ] && ARGS+=(-A src/main/assets)
PKGS=()

for kind in main test; do
  classes=$T/classes; [ $kind = test ] && classes=$T/test-classes
  mkdir -p "$classes"
  for aar in $T/aar-$kind/*.aar; do
    [ -e "$aar" ] || continue
    d=$T/aar/$kind/$(basename "$aar" .aar)
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$classes"
    done
    [ $kind = main ] || continue
    [ -d "$d/res" ] && ARGS+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  done
done

EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -vx -e '' -e "$PKG" | sort -u | paste -sd: -)
GEN=$T/generated-sources/r
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${ARGS[@]}" \
  -I "$FW" --extra-packages "$EXTRA" -J "$GEN" -F $T/resources.ap_

CFG=$T/test-classes/com/android/tools/test_config.properties
mkdir -p "$(dirname "$CFG")"
cat > "$CFG" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
