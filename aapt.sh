#!/bin/sh
# Android resources for a plain Maven build. exec-maven-plugin runs this in generate-sources, after
# maven-dependency-plugin has copied every AAR of the build (compile and test scope) into target/aar/.
# - Unpacks each AAR's classes.jar (and libs/*.jar) into target/classes: javac and surefire both see that folder.
# - Links the app's resources and those of every AAR against Android's API 29 framework-res.apk into
#   target/resources.ap_ (Robolectric reads it, see src/test/resources/com/android/tools/test_config.properties),
#   and writes the R class of the app and of every AAR package that has resources to target/generated-sources/r.
# Run by the build (pom.xml); needs Debian's aapt, android-framework-res and unzip (.ci/run installs them).
set -eu
cd "$(dirname "$0")"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f $FRAMEWORK ]; then
  echo "aapt.sh needs: apt-get install -y aapt android-framework-res unzip" >&2; exit 1
fi
T=target
mkdir -p $T/classes $T/generated-sources/r
# The app's resources, then the attributes of the library stand-ins in stubs/ (README).
res="-S src/main/res -S stubs/android/res"; pkgs=""
for aar in $T/aar/*.aar; do
  d=${aar%.aar}
  rm -rf $d
  unzip -qo $aar 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d $d 2>/dev/null || true
  for j in $d/classes.jar $d/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi
  done
  if [ -n "$(ls $d/res 2>/dev/null)" ]; then
    # aapt2 writes <id name="x"/>, which aapt does not know: make it <item type="id" name="x"/>.
    find $d/res -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res="$res -S $d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
  fi
done
assets=""
if [ -d $T/jar-assets/assets ]; then
  # Assets of plain jars (map2d), unpacked by maven-dependency-plugin; aapt takes one -A, so the app's own are copied in.
  if [ -d src/main/assets ]; then cp -r src/main/assets/. $T/jar-assets/assets/; fi
  assets="-A $T/jar-assets/assets"
elif [ -d src/main/assets ]; then assets="-A src/main/assets"; fi
aapt package -f -m --auto-add-overlay -I $FRAMEWORK -M src/main/AndroidManifest.xml $res $assets \
  --extra-packages "${pkgs#:}" -J $T/generated-sources/r -F $T/resources.ap_
# The manifest declares the JPush permission, so aapt writes a Manifest class; the app's own Manifest.java stays.
rm -f $T/generated-sources/r/com/torlarex/market/Manifest.java
