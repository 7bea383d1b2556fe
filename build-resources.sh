#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks each AAR that maven-dependency-plugin copied into
# target/aars, puts its classes into target/classes, then compiles the resources with aapt into
# target/resources.ap_ (read by Robolectric) and the R classes into target/generated-sources/r.
set -euo pipefail
aars=target/aars
mkdir -p target/classes target/generated-sources/r
res=(-S src/main/res)
packages=()
for aar in "$aars"/*.aar; do
  dir="${aar%.aar}"
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qqo "$jar" -x 'META-INF/*' -d target/classes
    done
  fi
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  # Libraries whose code uses an R of their own package have a non-empty R.txt, res/ or not.
  if [ -s "$dir/R.txt" ]; then
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    # androidx.cardview.R is the project's own, in src/main/java.
    [ "$package" != androidx.cardview ] && packages+=("$package")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  --extra-packages "$extra" -F target/resources.ap_
