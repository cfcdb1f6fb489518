package com.netease.htqrcode;

/**
 * 自动生成的类，包含当前module以及它的所有依赖库中的所有资源文件中的id
 * 注意：此类为自动生成类，修改此类中的内容以后会自动重写覆盖，请勿直接在此类中修改部分内容
 * 资源访问方式：R.`资源索引类`.`资源名称`
 * 如R类中声明了{@code public static final class string {public static final int app_name=0x7f05000a;}}
 * 则对应的{@code app_name}资源的访问方式为{@code R.string.app_name}
 * Automatically generated file. Do not modify!
 */
public final class R {
  private R() {}

  /** 定义数组资源文件类，需要在{@code string.xml}文件中声明对应的{@code array}标签 */
  public static final class array {
    /** 国家代码 */
    public static final int country_codes=2130903045;
    /** 前照灯选项 */
    public static final int preferences_front_light_options=2130903084;
    /** 前照灯值 */
    public static final int preferences_front_light_values=2130903085;

    private array() {}
  }
  /** 定义颜色资源文件类，需要在{@code color.xml}文件中声明对应的{@code color}标签 */
  public static final class color {
    /** 透明色 */
    public static final int transparent=2131100388;
    /** 可能的结果点 */
    public static final int possible_result_points=2131100198;
    /** 结果视图 */
    public static final int result_view=2131100258;
    /** 小尺寸文本结果色 */
    public static final int result_minor_text=2131100253;
    /** 结果点 */
    public static final int result_points=2131100256;
    /** 结果文本 */
    public static final int result_text=2131100257;
    /** 状态文本 */
    public static final int status_text=2131100352;
    /** 文本内容 */
    public static final int contents_text=2131099771;
    /** 编码视图 */
    public static final int encode_view=2131099819;

    /**
     * 取景器遮罩颜色
     * xml中以 @color/viewfinder_mask 的方式访问
     * 代码中以 R.color.viewfinder_mask 的方式访问
     */
    public static final int viewfinder_mask=2131100420;

    /**
     * 取景器的激光条颜色
     * xml中以 @color/viewfinder_laser 的方式访问
     * 代码中以 R.color.viewfinder_laser 的方式访问
     */
    public static final int viewfinder_laser=2131100419;

    private color() {}
  }
  /** 定义维度资源文件类，需要在{@code dimens.xml}文件中声明对应的{@code dimen}标签 */
  public static final class dimen {
    /** 半边距 */
    public static final int half_padding=2131165723;
    /** 标准边距 */
    public static final int standard_padding=2131166684;

    private dimen() {}
  }
  /** 定义布局资源文件类，需要在{@code layout}目录中声明对应的布局文件 */
  public static final class layout {
    /** 应用选择列表项 */
    public static final int app_picker_list_item=2131558573;
    /** 书签选择列表项 */
    public static final int bookmark_picker_list_item=2131558575;
    /** 捕获视图 */
    public static final int capture=2131558578;
    /** 编码视图 */
    public static final int encode=2131558732;
    /** 帮助 */
    public static final int help=2131558964;
    /** 历史记录列表项 */
    public static final int history_list_item=2131558965;
    /** 搜索书籍内容 */
    public static final int search_book_contents=2131559702;
    /** 搜索书籍内容头部 */
    public static final int search_book_contents_header=2131559703;
    /** 搜索书籍内容列表项 */
    public static final int search_book_contents_list_item=2131559704;
    /** 分享视图 */
    public static final int share=2131559708;

    private layout() {}
  }
  /** 定义菜单资源文件类，需要在{@code menu}目录中声明对应的菜单文件 */
  public static final class menu {
    /** 编码菜单 */
    public static final int encode=2131623937;
    /** 历史记录菜单 */
    public static final int history=2131623938;

    /**
     * 捕获菜单
     * xml中以 @menu/capture 的方式访问
     * 代码中以 R.menu.capture 的方式访问
     */
    public static final int capture=2131623936;

    private menu() {}
  }
  /** 定义Drawable资源文件类，需要在{@code drawable}目录中声明对应的资源 */
  public static final class drawable {
    /** 捕获添加扫描 */
    public static final int capture_add_scanning=2131230927;
    /** 启动器图标 */
    public static final int launcher_icon=2131231261;
    /** Share via barcode */
    public static final int share_via_barcode=2131231927;

    private drawable() {}
  }
  /** 定义标识符资源文件类，需要在{@code ids.xml}文件中声明对应的{@code id}标签 */
  public static final class id {
    /** App选择列表项图标 */
    public static final int app_picker_list_item_icon=2131361965;
    /** App选择列表项标签 */
    public static final int app_picker_list_item_label=2131361966;
    /** 条形码图像视图 */
    public static final int barcode_image_view=2131362031;
    /** 書籤標題 */
    public static final int bookmark_title=2131362096;
    /** 書籤網址 */
    public static final int bookmark_url=2131362097;
    /** 內容補充文本檢視 */
    public static final int contents_supplement_text_view=2131362704;

    /**
     * 内容文本检视
     * xml中以 @id/contents_text_view 的方式访问
     * 代码中以 R.id.contents_text_view 的方式访问
     */
    public static final int contents_text_view=2131362705;

    /**
     * 解码
     * xml中以 @id/decode 的方式访问
     * 代码中以 R.id.decode 的方式访问
     */
    public static final int decode=2131362816;

    /**
     * 解码失败
     * xml中以 @id/decode_failed 的方式访问
     * 代码中以 R.id.decode_failed 的方式访问
     */
    public static final int decode_failed=2131362817;

    /**
     * 解码成功
     * xml中以 @id/decode_succeeded 的方式访问
     * 代码中以 R.id.decode_succeeded 的方式访问
     */
    public static final int decode_succeeded=2131362818;
    /** 格式化文本检视 */
    public static final int format_text_view=2131363274;
    /** 帮助 */
    public static final int help_contents=2131363478;
    /** 历史记录详细 */
    public static final int history_detail=2131363490;
    /** 历史记录标题 */
    public static final int history_title=2131363494;
    /** 图像视图 */
    public static final int image_view=2131363555;
    /** 启动产品查询 */
    public static final int launch_product_query=2131363895;

    /**
     * 菜单编码
     * xml中以 @id/menu_encode 的方式访问
     * 代码中以 R.id.menu_encode 的方式访问
     */
    public static final int menu_encode=2131364361;
    /** 菜单帮助 */
    public static final int menu_help=2131364362;
    /** 菜单历史记录 */
    public static final int menu_history=2131364363;
    /** 菜单历史记录清除文本 */
    public static final int menu_history_clear_text=2131364364;
    /** 菜单历史记录发送 */
    public static final int menu_history_send=2131364365;
    /** 菜单设置 */
    public static final int menu_settings=2131364366;

    /**
     * 菜单共享
     * xml中以 @id/menu_share 的方式访问
     * 代码中以 R.id.menu_share 的方式访问
     */
    public static final int menu_share=2131364367;
    /** Meta文本视图 */
    public static final int meta_text_view=2131364403;
    /** Meta文本视图标签 */
    public static final int meta_text_view_label=2131364404;
    /** 页面序号视图 */
    public static final int page_number_view=2131364739;
    /** 预览视图 */
    public static final int preview_view=2131364937;
    /** 查询按钮 */
    public static final int query_button=2131365040;
    /** 查询文本视图 */
    public static final int query_text_view=2131365041;

    /**
     * 退出
     * xml中以 @id/quit 的方式访问
     * 代码中以 R.id.quit 的方式访问
     */
    public static final int quit=2131365047;

    /**
     * 重新启动预览
     * xml中以 @id/restart_preview 的方式访问
     * 代码中以 R.id.restart_preview 的方式访问
     */
    public static final int restart_preview=2131365299;
    /** 结果按钮视图 */
    public static final int result_button_view=2131365300;
    /** 结果列表 */
    public static final int result_list_view=2131365301;
    /** 结果视图 */
    public static final int result_view=2131365302;
    /** 分享App按钮 */
    public static final int share_app_button=2131365767;
    /** 分享书签按钮 */
    public static final int share_bookmark_button=2131365768;
    /** 分享联系人按钮 */
    public static final int share_contact_button=2131365773;
    /** 分享文本视图 */
    public static final int share_text_view=2131365785;
    /** 片段视图 */
    public static final int snippet_view=2131365875;
    /** 状态视图 */
    public static final int status_view=2131365988;
    /** 时间文本视图 */
    public static final int time_text_view=2131366156;
    /** 类型文本视图 */
    public static final int type_text_view=2131367231;
    /** 取景器视图 */
    public static final int viewfinder_view=2131367518;

    /**
     * 剪贴板共享按钮
     * xml中以 @id/share_clipboard_button 的方式访问
     * 代码中以 R.id.share_clipboard_button 的方式访问
     */
    public static final int share_clipboard_button=2131365771;

    private id() {}
  }
  /** 定义字符串资源文件类，需要在{@code string.xml}文件中声明对应的{@code string}标签 */
  public static final class string {
    /** 应用选择器名称 */
    public static final int app_picker_name=2131886216;
    /** 书签选择器名称 */
    public static final int bookmark_picker_name=2131886258;
    /** 按钮添加日历 */
    public static final int button_add_calendar=2131886266;
    /** 按钮添加联系人 */
    public static final int button_add_contact=2131886267;
    /** 按钮书籍搜索 */
    public static final int button_book_search=2131886268;
    /** 按钮取消 */
    public static final int button_cancel=2131886269;
    /** 按钮自定义产品搜索 */
    public static final int button_custom_product_search=2131886270;
    /** 按钮拨号 */
    public static final int button_dial=2131886271;
    /** 按钮电子邮件 */
    public static final int button_email=2131886272;
    /** 按钮获取路线 */
    public static final int button_get_directions=2131886273;

    /**
     * 按钮确定
     * xml中以 @string/button_ok 的方式访问
     * 代码中以 R.string.button_ok 的方式访问
     */
    public static final int button_ok=2131886276;
    /** 按钮彩信 */
    public static final int button_mms=2131886275;
    /** 按钮显示地图 */
    public static final int button_show_map=2131886285;
    /** 按钮打开浏览器 */
    public static final int button_open_browser=2131886277;
    /** 按钮搜索书籍内容 */
    public static final int button_search_book_contents=2131886278;
    /** 按钮分享App */
    public static final int button_share_app=2131886279;
    /** 按钮分享书签 */
    public static final int button_share_bookmark=2131886280;
    /** 按钮通过电子邮件分享 */
    public static final int button_share_by_email=2131886281;
    /** 按钮通过短信分享 */
    public static final int button_share_by_sms=2131886282;
    /** 按钮分享剪贴板 */
    public static final int button_share_clipboard=2131886283;
    /** 按钮分享联系人 */
    public static final int button_share_contact=2131886284;
    /** 按钮短信 */
    public static final int button_sms=2131886286;
    /** 按钮网络搜索 */
    public static final int button_web_search=2131886287;
    /** 按钮无线 */
    public static final int button_wifi=2131886288;

    /**
     * 内容联系人
     * xml中以 @string/contents_contact 的方式访问
     * 代码中以 R.string.contents_contact 的方式访问
     */
    public static final int contents_contact=2131886412;

    /**
     * 内容电子邮件
     * xml中以 @string/contents_email 的方式访问
     * 代码中以 R.string.contents_email 的方式访问
     */
    public static final int contents_email=2131886413;

    /**
     * 内容位置
     * xml中以 @string/contents_location 的方式访问
     * 代码中以 R.string.contents_location 的方式访问
     */
    public static final int contents_location=2131886414;

    /**
     * 内容电话
     * xml中以 @string/contents_phone 的方式访问
     * 代码中以 R.string.contents_phone 的方式访问
     */
    public static final int contents_phone=2131886415;

    /**
     * 内容短信
     * xml中以 @string/contents_sms 的方式访问
     * 代码中以 R.string.contents_sms 的方式访问
     */
    public static final int contents_sms=2131886416;

    /**
     * 内容文本
     * xml中以 @string/contents_text 的方式访问
     * 代码中以 R.string.contents_text 的方式访问
     */
    public static final int contents_text=2131886417;

    /**
     * 历史清除文本
     * xml中以 @string/history_clear_text 的方式访问
     * 代码中以 R.string.history_clear_text 的方式访问
     */
    public static final int history_clear_text=2131887079;
    /** 历史清除一个历史文本 */
    public static final int history_clear_one_history_text=2131887078;
    /** 历史电子邮件标题 */
    public static final int history_email_title=2131887080;
    /** 空历史文本 */
    public static final int history_empty=2131887081;
    /** 空历史详细文本 */
    public static final int history_empty_detail=2131887082;

    /**
     * 历史发送
     * xml中以 @string/history_send 的方式访问
     * 代码中以 R.string.history_send 的方式访问
     */
    public static final int history_send=2131887083;

    /**
     * 历史记录标题
     * xml中以 @string/history_title 的方式访问
     * 代码中以 R.string.history_title 的方式访问
     */
    public static final int history_title=2131887084;

    /**
     * 编码应用程序名称
     * xml中以 @string/encode_app_name 的方式访问
     * 代码中以 R.string.encode_app_name 的方式访问
     */
    public static final int encode_app_name=2131886541;

    /**
     * 菜单编码 MeCard
     * xml中以 @string/menu_encode_mecard 的方式访问
     * 代码中以 R.string.menu_encode_mecard 的方式访问
     */
    public static final int menu_encode_mecard=2131887286;

    /**
     * 菜单编码 vCard
     * xml中以 @string/menu_encode_vcard 的方式访问
     * 代码中以 R.string.menu_encode_vcard 的方式访问
     */
    public static final int menu_encode_vcard=2131887287;
    /** 菜单帮助 */
    public static final int menu_help=2131887288;
    /** 菜单历史记录 */
    public static final int menu_history=2131887289;
    /** 菜单设置 */
    public static final int menu_settings=2131887290;
    /** 菜单共享 */
    public static final int menu_share=2131887291;
    /** 消息大容量模式扫描的 */
    public static final int msg_bulk_mode_scanned=2131887363;
    /** 消息相机框架错误 */
    public static final int msg_camera_framework_bug=2131887364;
    /** 消息默认格式 */
    public static final int msg_default_format=2131887367;
    /** 消息默认元 */
    public static final int msg_default_meta=2131887368;
    /** 消息默认彩信主题 */
    public static final int msg_default_mms_subject=2131887369;
    /** 消息默认状态 */
    public static final int msg_default_status=2131887370;
    /** 消息默认时间 */
    public static final int msg_default_time=2131887371;
    /** 消息默认类型 */
    public static final int msg_default_type=2131887372;

    /**
     * 消息编码内容失败
     * xml中以 @string/msg_encode_contents_failed 的方式访问
     * 代码中以 R.string.msg_encode_contents_failed 的方式访问
     */
    public static final int msg_encode_contents_failed=2131887373;

    /**
     * 消息错误
     * xml中以 @string/msg_error 的方式访问
     * 代码中以 R.string.msg_error 的方式访问
     */
    public static final int msg_error=2131887374;
    /** 消息Google书籍 */
    public static final int msg_google_books=2131887375;
    /** 消息Google产品 */
    public static final int msg_google_product=2131887376;
    /** 消息意图失败 */
    public static final int msg_intent_failed=2131887377;

    /**
     * 消息无效值
     * xml中以 @string/msg_invalid_value 的方式访问
     * 代码中以 R.string.msg_invalid_value 的方式访问
     */
    public static final int msg_invalid_value=2131887378;
    /** 消息重定向 */
    public static final int msg_redirect=2131887385;
    /** 消息SBC书不可搜索 */
    public static final int msg_sbc_book_not_searchable=2131887386;
    /** 消息SBC失败 */
    public static final int msg_sbc_failed=2131887387;
    /** 消息SBC无页面返回 */
    public static final int msg_sbc_no_page_returned=2131887388;
    /** 消息SBC页面 */
    public static final int msg_sbc_page=2131887389;
    /** 消息SBC结果 */
    public static final int msg_sbc_results=2131887390;
    /** 消息SBC搜索书籍 */
    public static final int msg_sbc_searching_book=2131887391;
    /** 消息SBC摘要不可用 */
    public static final int msg_sbc_snippet_unavailable=2131887392;
    /** 消息共享说明 */
    public static final int msg_share_explanation=2131887393;
    /** 消息分享文本 */
    public static final int msg_share_text=2131887394;
    /** 消息确认 */
    public static final int msg_sure=2131887395;

    /**
     * 消息卸载USB
     * xml中以 @string/msg_unmount_usb 的方式访问
     * 代码中以 R.string.msg_unmount_usb 的方式访问
     */
    public static final int msg_unmount_usb=2131887396;
    /** WiFi的改变网络 */
    public static final int wifi_changing_network=2131888975;
    /** SBC名称 */
    public static final int sbc_name=2131888536;

    /**
     * 结果地址簿
     * xml中以 @string/result_address_book 的方式访问
     * 代码中以 R.string.result_address_book 的方式访问
     */
    public static final int result_address_book=2131888358;
    /** 结果日历 */
    public static final int result_calendar=2131888359;
    /** 结果电子邮件地址 */
    public static final int result_email_address=2131888360;
    /** 结果GEO */
    public static final int result_geo=2131888361;
    /** 结果ISBN */
    public static final int result_isbn=2131888362;
    /** 结果产品 */
    public static final int result_product=2131888364;
    /** 结果短信 */
    public static final int result_sms=2131888365;
    /** 结果Tel */
    public static final int result_tel=2131888366;
    /** 结果文本 */
    public static final int result_text=2131888367;
    /** 结果URI */
    public static final int result_uri=2131888368;
    /** 结果无线 */
    public static final int result_wifi=2131888369;
    /** 首选项操作标题 */
    public static final int preferences_actions_title=2131888155;
    /** 首选项自动对焦标题 */
    public static final int preferences_auto_focus_title=2131888156;
    /** 首选项自动打开网页标题 */
    public static final int preferences_auto_open_web_title=2131888157;
    /** 首选项大容量摘要 */
    public static final int preferences_bulk_mode_summary=2131888158;
    /** 首选项大容量模式标题 */
    public static final int preferences_bulk_mode_title=2131888159;
    /** 首选项复制到剪贴板标题 */
    public static final int preferences_copy_to_clipboard_title=2131888160;
    /** 首选自定义产品搜索摘要 */
    public static final int preferences_custom_product_search_summary=2131888161;
    /** 首选项自定义产品搜索标题 */
    public static final int preferences_custom_product_search_title=2131888162;
    /** 首选项解码1D工业标题 */
    public static final int preferences_decode_1D_industrial_title=2131888163;
    /** 首选项解码1D产品标题 */
    public static final int preferences_decode_1D_product_title=2131888164;
    /** 首选项解码阿兹特克标题 */
    public static final int preferences_decode_Aztec_title=2131888165;
    /** 首选项解码数据矩阵标题 */
    public static final int preferences_decode_Data_Matrix_title=2131888166;
    /** 首选项解码PDF417标题 */
    public static final int preferences_decode_PDF417_title=2131888167;
    /** 首选项解码QR标题 */
    public static final int preferences_decode_QR_title=2131888168;
    /** 首选项设备错误解决方法标题 */
    public static final int preferences_device_bug_workarounds_title=2131888169;
    /** 首选项禁用条形码场景模式标题 */
    public static final int preferences_disable_barcode_scene_mode_title=2131888170;
    /** 首选项禁用连续焦点摘要 */
    public static final int preferences_disable_continuous_focus_summary=2131888171;
    /** 首选项禁用连续聚焦标题 */
    public static final int preferences_disable_continuous_focus_title=2131888172;
    /** 首选项禁用曝光标题 */
    public static final int preferences_disable_exposure_title=2131888173;
    /** 首选项禁用计量标题 */
    public static final int preferences_disable_metering_title=2131888174;
    /** 首选项前灯自动 */
    public static final int preferences_front_light_auto=2131888175;
    /** 首选项前灯关闭 */
    public static final int preferences_front_light_off=2131888176;
    /** 首选项前灯开启 */
    public static final int preferences_front_light_on=2131888177;
    /** 首选前灯摘要 */
    public static final int preferences_front_light_summary=2131888178;
    /** 首选项前灯标题 */
    public static final int preferences_front_light_title=2131888179;
    /** 首选项一般标题 */
    public static final int preferences_general_title=2131888180;
    /** 首选项历史摘要 */
    public static final int preferences_history_summary=2131888181;
    /** 首选项历史标题 */
    public static final int preferences_history_title=2131888182;
    /** 首选项反转扫描摘要 */
    public static final int preferences_invert_scan_summary=2131888183;
    /** 首选项反转扫描标题 */
    public static final int preferences_invert_scan_title=2131888184;

    /**
     * 首选项名称
     * xml中以 @string/preferences_name 的方式访问
     * 代码中以 R.string.preferences_name 的方式访问
     */
    public static final int preferences_name=2131888185;
    /** 首选项方向标题 */
    public static final int preferences_orientation_title=2131888186;
    /** 首选项播放提示音标题 */
    public static final int preferences_play_beep_title=2131888187;
    /** 首选项记得重复摘要 */
    public static final int preferences_remember_duplicates_summary=2131888188;
    /** 首选项记得重复项标题 */
    public static final int preferences_remember_duplicates_title=2131888189;
    /** 首选项结果标题 */
    public static final int preferences_result_title=2131888190;
    /** 首选项扫描标题 */
    public static final int preferences_scanning_title=2131888191;
    /** 首选项搜索国家 */
    public static final int preferences_search_country=2131888192;
    /** 首选项补充摘要 */
    public static final int preferences_supplemental_summary=2131888193;
    /** 首选项补充标题 */
    public static final int preferences_supplemental_title=2131888194;
    /** 首选项振动标题 */
    public static final int preferences_vibrate_title=2131888195;

    private string() {}
  }
  /** 定义样式资源文件类，需要在{@code themes.xml}文件中声明对应的{@code style}标签 */
  public static final class style {
    /** 捕获主题 */
    public static final int CaptureTheme=2131951818;
    /** 结果按钮样式 */
    public static final int ResultButton=2131951882;
    /** 分享按钮样式 */
    public static final int ShareButton=2131951908;

    private style() {}
  }
  /** 定义原始二进制文件类，需要在{@code res/raw}目录文件中声明对应的{@code raw}标签 */
  public static final class raw {
    /**
     * 常用的蜂鸣声音
     * xml中以 @raw/beep 的方式访问
     * 代码中以 R.raw.beep 的方式访问
     */
    public static final int beep=2131820544;

    private raw() {}
  }
  /** 定义数据类，需要在{@code res/xml}目录文件中声明对应的{@code xml}标签 */
  public static final class xml {
    /**
     * 偏好
     * xml中以 @xml/preferences 的方式访问
     * 代码中以 R.xml.preferences 的方式访问
     */
    public static final int preferences=2132082692;

    private xml() {}
  }
}
