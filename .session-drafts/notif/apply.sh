#!/bin/bash
# Brings InstanceID + RegistrationIntentService (GCM token registration) into the build.
# Needs first, in pom.xml's artifactItems (old support library, served by Maven Central):
#   <artifactItem><groupId>com.android.support</groupId><artifactId>localbroadcastmanager</artifactId><version>${support.version}</version><type>aar</type></artifactItem>
# Usage: bash .session-drafts/notif/apply.sh [tree]   (tree defaults to /work/main)
set -e
D=$(cd "$(dirname "$0")" && pwd)
T=${1:-/work/main}
cd "$T"
grep -q 'artifactId>localbroadcastmanager</artifactId><version>${support.version}' pom.xml || { echo "add the pom line first"; exit 1; }
[ -e src/main/java/ae/gov/telvetro/mpay/service/ServiceLocator.java ] && { echo "ServiceLocator exists: add getRegistrationService() to it by hand"; exit 1; }
cp -r "$D/stubs" "$D/src" .
python3 - <<'PY'
p = 'src/main/AndroidManifest.xml'
s = open(p).read()
anchor = '''        <service
            android:name="ae.gov.telvetro.mdubai.notification.NotificationService"'''
add = '''        <service
            android:name="ae.gov.telvetro.mdubai.notification.InstanceID"
            android:exported="false">
            <intent-filter>
                <action android:name="com.google.android.gms.iid.InstanceID" />
            </intent-filter>
        </service>
        <service
            android:name="ae.gov.telvetro.mdubai.notification.RegistrationIntentService"
            android:exported="false" />
'''
if 'notification.InstanceID"' not in s:
    assert s.count(anchor) == 1
    s = s.replace(anchor, add + anchor, 1)
    open(p, 'w').write(s)
PY
sed -i '\#^ae/gov/telvetro/mdubai/notification/InstanceID.java$#d' pending-sources.txt
sed -i '\#^ae/gov/telvetro/mdubai/notification/RegistrationIntentService.java$#d' pending-sources.txt
echo applied
