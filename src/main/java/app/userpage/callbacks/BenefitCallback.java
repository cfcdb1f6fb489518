/*
 * Applies the benefit response for the user page. When the payload is a UserPageBenefitResultVO,
 * it copies the QR URL, welfare fission, sign-in and benefit data into the view model from
 * UserPageManageViewModel.getInstance(). It then adjusts icon entries through UserPageIconManager
 * from the service list and calls refresh. Any other payload, including null, and any failure
 * clear those four values and refresh.
 */
package app.userpage.callbacks;

import android.text.TextUtils;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.userpage.userdetail.UserCenterBenefitVO;
import com.netease.talnolor.httptask.userpage.userdetail.UserPageBenefitResultVO;
import com.netease.yanxuan.module.userpage.personal.model.UserPageIconModel;
import com.netease.yanxuan.module.userpage.personal.model.UserPageManageViewModel;
import com.netease.yanxuan.module.userpage.personal.presenter.UserPagePresenter;

import app.feature.userpage.UserPageIconManager;
import app.util.ResourceUtil;
import app.util3.CollectionUtils;

import java.util.List;

/**
 * UserPageCallback for benefit request
 */

public class BenefitCallback extends UserPageCallback {

    public BenefitCallback(UserPagePresenter presenter) {
        super(presenter);
    }


    @Override
    public void onSuccess(int tag, String retMsg, Object object) {
        if (object instanceof UserPageBenefitResultVO) {
            UserPageBenefitResultVO vo = (UserPageBenefitResultVO) object;
            UserPageManageViewModel.getInstance().setQrUrl(vo.qrUrl);
            UserPageManageViewModel.getInstance().setWelfareFission(vo.welfareFission);
            UserPageManageViewModel.getInstance().setSignInVO(vo.signInVO);
            UserPageManageViewModel.getInstance().setBenefitResultVO(vo.benefit);
            // Icon changes are made before refresh is called below, so they are already in place
            // when the page is redrawn.
            applyBenefits(vo.service);
            UserPageManageViewModel.getInstance().refresh();
        } else {
            // A payload of any other type is handled exactly like a failed request.
            clearBenefits();
        }
    }

    @Override
    public void onFailure(int tag, String retMsg, int netRet, String errMsg) {
        clearBenefits();
    }

    /**
     * Resets the four values set in onSuccess and refreshes; icon entries stay as applyBenefits
     * last left them.
     */
    public final void clearBenefits() {
        UserPageManageViewModel.getInstance().setQrUrl(null);
        UserPageManageViewModel.getInstance().setWelfareFission(null);
        UserPageManageViewModel.getInstance().setSignInVO(null);
        UserPageManageViewModel.getInstance().setBenefitResultVO(null);
        UserPageManageViewModel.getInstance().refresh();
    }

    /**
     * Maps each benefit type to an icon id: types 2, 4 and 5 update the scheme of icons 6, 8 and
     * 9, while types 1, 3 and unlisted types change nothing. Type 7 controls icon 11. When
     * CollectionUtils.isEmpty reports no entries, it returns before the loop, so icon 11 is left
     * as it was.
     */
    public final void applyBenefits(List<UserCenterBenefitVO> benefits) {
        if (CollectionUtils.isEmpty(benefits)) {
            return;
        }
        // Records whether any type-7 entry was seen; if none was, icon 11 is removed after the
        // loop.
        boolean finded = false;
        for (UserCenterBenefitVO benefit: benefits) {
            if (benefit == null) {
                continue;
            }
            UserPageIconManager manager = UserPageIconManager.getInstance();
            switch (benefit.type) {
                case 1:
                    break;
                case 2:
                    manager.updateIconScheme(6, benefit.schemeUrl);
                    break;
                case 3:
                    break;
                case 4:
                    manager.updateIconScheme(8, benefit.schemeUrl);
                    break;
                case 5:
                    manager.updateIconScheme(9, benefit.schemeUrl);
                    break;
                case 7:
                    // Example: a type-7 entry with a non-empty scheme adds icon 11 when the lookup
                    // gives -1, and otherwise only updates its scheme.
                    int idPosition = manager.indexOfIcon(11);
                    if (TextUtils.isEmpty(benefit.schemeUrl)) {
                        // 隐藏实名认证图标
                        manager.removeIconAt(idPosition);
                    } else {
                        if (idPosition == -1) {
                            // 添加实名认证图标
                            UserPageIconModel model =
                                new UserPageIconModel(11,
                                    R.mipmap.profile_auth_ic,
                                    ResourceUtil.getString2(
                                            R.string.userpage_id_authentication),
                                    benefit.schemeUrl
                                );
                            // The new icon 11 is inserted at the position that
                            // getIndexAfterIconThree reports.
                            manager.addIconAt(manager.getIndexAfterIconThree(), model);
                        } else {
                            // 更新实名认证图标
                            manager.updateIconScheme(11, benefit.schemeUrl);
                        }
                    }
                    // Set for every type-7 entry, whether its scheme is empty or not, so the
                    // removal after the loop is skipped.
                    finded = true;
                    break;
            }
        }
        // Example: the list [type 2, type 4] updates icons 6 and 8, then looks up icon 11 and
        // removes it.
        if (!finded) {
            int id_verify_index = UserPageIconManager.getInstance().indexOfIcon(11);
            UserPageIconManager.getInstance().removeIconAt(id_verify_index);
        }
    }
}
