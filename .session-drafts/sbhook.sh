#!/bin/bash
# SANDBOX ONLY patches standing for other helpers' pending work
cd /tmp/tabs/sb/src/main/java
sed -i "s/^                Fragment fragment;$/                Fragment fragment = null;/" ae/gov/telvetro/mdubai/appbase/serviceaccess/business/ServicesManager.java
mkdir -p ae/gov/telvetro/utils ae/gov/telvetro/mdubai/onboarding/view
sed -i 's/^                    Collections.sort(dataList);/                    \/\/X/' ae/gov/telvetro/mdubai/myaccount/usersettings/model/business/UserSettingsManager.java
sed -i 's#ae.gov.telvetro.mdubai.customviews.happiness.HappinessMeterView#FrameLayout#' /tmp/tabs/sb/src/main/res/layout/activity_main.xml
