/*
 * Declares a factory that wraps a KeywordVO into an associate list item.
 */
package com.netease.yanxuan.module.search.view;

import com.netease.talnolor.httptask.search.KeywordVO;

import registry.ResultItemViewHolder;

public interface AssociateItemFactory {

  interface AssociateItem extends ResultItemViewHolder {
  }

  AssociateItem createItem(KeywordVO data);
}
