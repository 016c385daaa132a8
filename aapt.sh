#!/bin/bash
# Run by Maven (exec-maven-plugin, generate-sources) from the project directory; $1 = the build directory.
# In:  $T/aar-main.txt, $T/aar-all.txt (':'-joined .aar paths from dependency:build-classpath)
# Out: AAR classes unpacked into $T/aar-classes (copied on to $T/classes) or $T/test-classes (test-only AARs),
#      $T/generated-sources/r/**/R.java, $T/resources.ap_, $T/src-main (the sources in the build),
#      $T/test-classes/com/android/tools/test_config.properties (for Robolectric).
set -euo pipefail
T=${1:-$PWD/target}
FW=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/r

# Files of the tree that do not compile yet stay out of the build: one path (file or folder) a line.
EXCLUDE=(
)

rm -rf "$T/aar" "$T/aar-classes" "$GEN" "$T/src-main"
mkdir -p "$T/aar" "$T/aar-classes" "$GEN" "$T/classes" "$T/test-classes/com/android/tools" "$T/src-main"

cp -a src/main/java/. stubs/lib/. "$T/src-main/"
for p in "${EXCLUDE[@]}" ${EXTRA_EXCLUDE:-}; do
  case "$p" in src/main/java/*) rm -rf "$T/src-main/${p#src/main/java/}" ;; stubs/lib/*) rm -rf "$T/src-main/${p#stubs/lib/}" ;; esac
done

main=":$(cat "$T/aar-main.txt"):"
res=(-S src/main/res)
pkgs=shop.randian.car
IFS=: read -ra aars < "$T/aar-all.txt" || true   # no trailing newline
for f in "${aars[@]}"; do
  [ -n "$f" ] || continue
  d=$T/aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  case "$main" in *":$f:"*) out=$T/aar-classes ;; *) out=$T/test-classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 knows no <id name=".."/> shorthand and rejects a format on android: attrs
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    # ...nor a forward reference @id/x to an id that is declared (@+id/x) further down
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
  fi
  # an R class is needed for each library whose code uses its R (non-empty R.txt)
  if [ -s "$d/R.txt" ]; then
    pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  fi
done
cp -a "$T/aar-classes/." "$T/classes/"   # javac and surefire take them from here

assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" -I "$FW" \
  -J "$GEN" --extra-packages "$pkgs" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=shop.randian
EOT
