#!/usr/bin/env bash
# Android AAR + resource step of the Maven build (exec-maven-plugin, phase
# generate-sources). Before it, maven-dependency-plugin:build-classpath wrote
# the resolved AAR files (':'-separated paths in the local Maven repository) to
#   <target>/aar-lists/main.txt   compile + runtime scope
#   <target>/aar-lists/test.txt   test scope only
# This script
#  1. unzips each AAR to <target>/aar/{main,test}/<group path>/<artifact>/<version>/
#  2. rewrites the XML that aapt v1 rejects in the unpacked AAR res/ (aapt1_fixups)
#  3. runs Debian's aapt (v1) once over the app's res/ plus every main AAR's res/,
#     writing the app's R.java and the resource apk that Robolectric loads, and
#     writes a small R.java for every AAR package whose nested classes extend
#     the app's (so AAR code reading e.g. androidx.appcompat.R$attr.x gets the
#     app's ids)
#  4. extracts each AAR's classes.jar and libs/*.jar into <target>/classes (main)
#     or <target>/test-classes (test): both are on the compile and test class paths
#
# usage: aar-prep.sh <target dir> <local repository> <framework-res.apk> <R.java dir> <resources.ap_>
# Needs: aapt, unzip (apt-get install -y aapt android-framework-res unzip)
set -euo pipefail

target=$1
repo=${2%/}
framework=$3
r_dir=$4
res_apk=$5

for tool in aapt unzip; do
  command -v "$tool" >/dev/null || {
    echo "aar-prep: '$tool' not found; run: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$framework" ] || { echo "aar-prep: $framework not found; run: apt-get install -y android-framework-res" >&2; exit 1; }

# unzip the AARs listed in <list file> below <dest>; print the unpacked folders
unpack_list() {
  local list=$1 dest=$2 aar dir
  [ -s "$list" ] || return 0
  tr ':' '\n' < "$list" | grep '\.aar$' | LC_ALL=C sort | while IFS= read -r aar; do
    dir=$(dirname "$dest/${aar#"$repo"/}")
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    echo "$dir"
  done
}

# extract classes.jar and libs/*.jar of the given AAR folders into a class folder
extract_classes() {
  local dest=$1 dir jar
  shift
  mkdir -p "$dest"
  for dir in "$@"; do
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$dest"; fi
    done
  done
  rm -f "$dest/META-INF/MANIFEST.MF"
}

# aapt v1 rejects some resource XML that aapt2 (used by the Android Gradle
# plugin) accepts. Rewrite the unpacked copies, keeping their meaning:
#  - <id name="x"/>                        -> <item type="id" name="x"/>
#  - <attr format="..." name="android:x"/> -> <attr name="android:x"/>   (declare-styleable)
#  - attr="@id/x" (x declared later)       -> attr="@+id/x"             (layouts, menus, ...)
aapt1_fixups() {
  local res=$1
  find "$res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i \
    -e 's#<id \(name="[^"]*"\)[[:space:]]*/>#<item type="id" \1/>#g' \
    -e '/<attr [^>]*name="android:/ s# format="[^"]*"##'
  find "$res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i \
    -e 's#="@id/#="@+id/#g'
}

rm -rf "$target/aar"
mapfile -t main_aars < <(unpack_list "$target/aar-lists/main.txt" "$target/aar/main")
mapfile -t test_aars < <(unpack_list "$target/aar-lists/test.txt" "$target/aar/test")

res_args=()
packages=()
for dir in "${main_aars[@]}"; do
  pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt1_fixups "$dir/res"
    res_args+=(-S "$dir/res")
  fi
done
asset_args=()
[ -d src/main/assets ] && asset_args=(-A src/main/assets)
app_pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -n1)

rm -rf "$r_dir" "$res_apk"
mkdir -p "$r_dir" "$(dirname "$res_apk")"
# The first -S (the app's res) wins over the AAR folders after it (overlays);
# --auto-add-overlay lets the overlays add resources. No --non-constant-id:
# the R fields are final, so `case R.id.x:` compiles.
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" \
  "${asset_args[@]}" \
  -I "$framework" \
  -J "$r_dir" \
  -F "$res_apk"

# Every AAR's classes read their own R (androidx.appcompat.R$attr.x, ...), with
# the ids of this app. `aapt --extra-packages` would write a full copy of the
# app's R.java (about 3 MB here) for each of the AAR packages; instead each AAR
# package gets an R whose nested classes extend the app's (the JVM resolves a
# static field through the superclass), so only the app's R.java is large.
app_r=$r_dir/${app_pkg//.//}/R.java
sed -i 's/^\(    public static\) final \(class [a-z_]* {\)/\1 \2/' "$app_r"
mapfile -t kinds < <(sed -n 's/^    public static class \([a-z_]*\) {.*/\1/p' "$app_r")
for pkg in $(printf '%s\n' "${packages[@]}" | LC_ALL=C sort -u); do
  [ "$pkg" = "$app_pkg" ] && continue
  mkdir -p "$r_dir/${pkg//.//}"
  {
    echo "package $pkg;"
    echo "/** Generated by tools/aar-prep.sh: the ids of $app_pkg.R. */"
    echo "public final class R {"
    echo "    private R() {}"
    for kind in "${kinds[@]}"; do
      echo "    public static final class $kind extends $app_pkg.R.$kind { private $kind() {} }"
    done
    echo "}"
  } > "$r_dir/${pkg//.//}/R.java"
done

extract_classes "$target/classes" "${main_aars[@]}"
extract_classes "$target/test-classes" "${test_aars[@]}"

echo "aar-prep: ${#main_aars[@]} main AARs ($(( ${#res_args[@]} / 2 )) with res/), ${#test_aars[@]} test AARs; R for $app_pkg + ${#packages[@]} AAR packages; $res_apk"
