#!/usr/bin/env bash
# Does for the Maven build what Maven cannot do with Android libraries: puts the classes of each
# AAR that maven-dependency-plugin copied to target/aar on the class path, and links the app's
# resources with the AARs' ones through Debian's aapt, which also writes the libraries' R classes.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar/x" "$t/gen"
mkdir -p "$t/classes" "$t/test-classes" "$t/gen"
res=()
pkgs=()
for scope in main test; do
  out="$t/classes"
  [ "$scope" = test ] && out="$t/test-classes"
  for aar in "$t/aar/$scope"/*.aar; do
    name=$(basename "$aar" .aar)
    # A test AAR that the main code has as well is already on the class path.
    [ "$scope" = test ] && [ -f "$t/aar/main/$name.aar" ] && continue
    d="$t/aar/x/$name"
    mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$out"
    if [ "$scope" = main ] && [ -d "$d/res" ]; then
      # aapt1 knows neither the short form <id name="x"/> nor Android 12's android:lStar.
      find "$d/res" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' -e '/android:lStar/d' {} +
      res+=(-S "$d/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
  done
done
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -F "$t/resources.ap_" -J "$t/gen" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)"
# The app's own R is src/main/java/com/torteno/electrocalc/R.java.
rm "$t/gen/com/torteno/electrocalc/R.java"
javac -nowarn -d "$t/classes" $(find "$t/gen" -name R.java)
