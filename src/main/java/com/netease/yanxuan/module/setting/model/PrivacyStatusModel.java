package com.netease.yanxuan.module.setting.model;

import com.netease.libs.neimodel.BaseModel;

/**
 * The answer to saving the privacy switches (PrivacySwitchRequest); the settings page reads
 * nothing from it and reloads the switch states.
 */
public class PrivacyStatusModel extends BaseModel {
}
