# Unpacks every AAR that maven-dependency-plugin copied to target/aar,
# puts each classes.jar's classes into target/classes, then has Debian's aapt merge the app's
# resources with the libraries' (app first), write R.java for the app and every library package,
# and pack target/resources.ap_ for Robolectric (src/test/resources/com/android/tools).
set -e
cd "$(dirname "$0")"
mkdir -p target/classes target/generated-sources/r
res=""; pkgs=""
for a in target/aar/*.aar; do
  d=target/aar/$(basename "$a" .aar)
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/classes
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res="$res -S $d/res"; fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
assets=""; [ -d src/main/assets ] && assets="-A src/main/assets"
aapt package -f -m --auto-add-overlay --extra-packages "${pkgs#:}" -M src/main/AndroidManifest.xml -S src/main/res $res $assets \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/resources.ap_
