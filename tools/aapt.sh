#!/usr/bin/env bash
# Runs in generate-sources. Puts the AARs' classes on the class path (target/classes), makes their res/ acceptable
# to Debian's aapt (v1, API-29 framework), generates R for the app and for each AAR package whose classes use
# its own R, and writes the resource apk + test_config.properties that Robolectric loads.
set -euo pipefail
t=target; mkdir -p $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
unpack() { # $1=aar $2=classes dir
  local d=${1%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi; done
}
res=(-S src/main/res); pk=()
for a in $t/aars/*.aar; do
  unpack "$a" $t/classes; d=${a%.aar}
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  res+=(-S "$d/res"); p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # R classes are not shipped in classes.jar: generate one for this package if its classes refer to it
  if [ "$(unzip -p "$d/classes.jar" | grep -caF "${p//.//}/R\$")" != 0 ]; then pk+=("$p"); fi
done
for a in $t/test-aars/*.aar; do [ -e "$a" ] && unpack "$a" $t/test-classes; done
rm -rf $t/classes/META-INF $t/test-classes/META-INF

# A minimal jetifier: AndPermission 1.1.2 and its alertdialog, and hellocharts 1.5.8, are built on the old support
# library. Point their class files at the androidx classes (only constant-pool strings change, so nothing else moves).
python3 - $t/classes/com/yanzhenjie $t/classes/lecho <<'PY'
import os, re, struct, sys
MAP = [(rb'android/support/annotation/', rb'androidx/annotation/'),
       (rb'android/support/v4/content/ContextCompat', rb'androidx/core/content/ContextCompat'),
       (rb'android/support/v4/app/AppOpsManagerCompat', rb'androidx/core/app/AppOpsManagerCompat'),
       (rb'android/support/v4/app/Fragment', rb'androidx/fragment/app/Fragment'),  # and FragmentActivity
       (rb'android/support/v7/app/AlertDialog', rb'androidx/appcompat/app/AlertDialog'),
       (rb'android/support/v4/view/ViewCompat', rb'androidx/core/view/ViewCompat'),
       (rb'android/support/v4/view/ViewPager', rb'androidx/viewpager/widget/ViewPager'),
       (rb'android/support/v4/widget/DrawerLayout', rb'androidx/drawerlayout/widget/DrawerLayout'),
       (rb'android/support/v4/widget/ScrollerCompat', rb'androidx/core/widget/ScrollerCompat')]
SIZE = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
for root, _, files in (w for a in sys.argv[1:] for w in os.walk(a)):
    for f in files:
        p = os.path.join(root, f); b = open(p, 'rb').read() if f.endswith('.class') else b''
        if b'android/support/' not in b: continue
        n, i, k, out = struct.unpack('>H', b[8:10])[0], 10, 1, [b[:10]]
        while k < n:  # constant pool: rewrite the Utf8 entries, copy the others
            if b[i] == 1:
                l = struct.unpack('>H', b[i+1:i+3])[0]; u = b[i+3:i+3+l]
                for x, y in MAP: u = u.replace(x, y)
                out.append(b'\x01' + struct.pack('>H', len(u)) + u); i += 3 + l; k += 1
            else:
                out.append(b[i:i+1+SIZE[b[i]]]); k += 2 if b[i] in (5, 6) else 1; i += 1 + SIZE[b[i]]
        b = b''.join(out) + b[i:]; open(p, 'wb').write(b)
        for m in sorted(set(re.findall(rb'android/support/[\w/$]+', b))): print('jetify: not mapped:', p, m.decode())
PY

# aapt v1 vs. newer AAR res: <id/> tags, format= on android: attrs, android:lStar (API 31), forward @id refs in layouts
find $t/aars -path '*/res/*' -name '*.xml' -print0 | xargs -0r perl -0pi -e '
  s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
  s{(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:[^"]*")}{$1$2}g;
  s{(<attr\b[^>]*name="android:[^"]*"[^>]*?)\s+format="[^"]*"}{$1}g;
  s{<attr name="android:lStar"\s*/>}{}g; s{\s+android:lStar="[^"]*"}{}g;
  s{"\@id/}{"\@+id/}g if $ARGV =~ m{/layout[^/]*/[^/]*$};'
extra=$(printf '%s\n' "${pk[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  ${extra:+--extra-packages "$extra"} -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r -F $t/resources.ap_
# Put R.styleable.ColorStateListItem_android_lStar back (androidx.core 1.9.0's ColorStateListInflaterCompat reads it):
# android.R.attr.lStar = 0x01010647 sorts after android:alpha 0x0101031f, so it becomes index 2 and app attrs move up.
perl -0pi -e '
  if (s{(int\[\] ColorStateListItem = \{\s*0x010101a5, 0x0101031f),}{$1, 0x01010647,}) {
    s{(ColorStateListItem_(?!android_)\w+ = )(\d+)}{$1.($2+1)}ge;
    s{(public static (?:final )?int ColorStateListItem_android_alpha = \d+;)}{$1\n        public static final int ColorStateListItem_android_lStar = 2;} or die "no alpha in $ARGV\n";
  } else { die "ColorStateListItem not as expected in $ARGV\n" }' $t/generated-sources/r/androidx/core/R.java
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.valnenex.yooyoodayztwo\n' \
  "$PWD/$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $t/test-classes/com/android/tools/test_config.properties
