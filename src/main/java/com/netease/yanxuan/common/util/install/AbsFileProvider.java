package com.netease.yanxuan.common.util.install;

import androidx.core.content.FileProvider;

/**
 * FileProvider子类
 */
public class AbsFileProvider extends FileProvider {
}
