#!/usr/bin/env bash
# Stands in for the Android Gradle plugin's library handling: unpacks the AARs and jars that
# Maven copied to target/libs into target/classes, then links the app's and the libraries'
# resources with Debian's aapt into target/resources.ap_ and the R classes of every package.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target X=target/aar R=target/generated-sources/r
rm -rf "$X" "$R"
mkdir -p "$X" "$R" "$T/classes"
res=() pkgs=()
for lib in "$T"/libs/*; do
  if [[ $lib == *.jar ]]; then
    unzip -qqo "$lib" -d "$T/classes"
    continue
  fi
  d="$X/$(basename "$lib" .aar)"
  unzip -qo "$lib" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qqo "$jar" -d "$T/classes"
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt 1 rejects three forms that the newer library build tools write.
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
# Module descriptors and jar signatures would turn target/classes into a module or a signed jar.
rm -rf "$T"/classes/module-info.class "$T"/classes/META-INF/versions "$T"/classes/META-INF/*.{SF,RSA,DSA}
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-crunch \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" -A src/main/assets --extra-packages "$extra" \
  -J "$R" -F "$T/resources.ap_"
