/*
 * Decides which requests are redirected to a mock server. load reads a JSON config that sets a
 * global switch and a list of URL paths. Each path is enabled either for everyone or only when a
 * listed account matches the signed-in user, and the resulting mockUrls list is what isMocked
 * checks. applyMock then points a matching request's redirect URL at the mock base URL stored in
 * TestPrefs. Loading happens only in the test environment with the mock switch on; otherwise load
 * clears the lists.
 */
package app.debug.mock;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.libs.yxstorage.storage.StorageType;
import com.netease.volley.Request;
import com.netease.yanxuan.R;

import app.charles.intercept.WzpMessage;
import app.file.FileUtils;
import picker.storage.ImagePickerFiles;
import app.prefs.accessors.TestPrefs;
import app.prefs.accessors.UserSession2;
import app.userconfig.ServerEnvironment;
import app.util3.JsonUtil;
import app.util3.LogUtils2;
import app.util3.ResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MockConfig {
    public static MockConfig instance;
    /**
     * Copied from the config's globalMock; while it is false, every updateMockState call empties
     * mockUrls.
     */
    public boolean globalMock;
    public List<String> mockUrls = new ArrayList<>();
    public List<String> mockAccounts = new ArrayList<>();
    /**
     * Local path of the config file, built by ImagePickerFiles.prepareFilePath from a string
     * resource when the instance is created.
     */
    public String configName = ImagePickerFiles.prepareFilePath(ResourceUtil.getString3(R.string.mock_config_json_name), StorageType.TYPE_FILE, false);

    public static MockConfig getInstance() {
        if (instance == null) {
            synchronized (MockConfig.class) {
                if (instance == null) {
                    instance = new  MockConfig();
                }
            }
        }

        return instance;
    }

    /**
     * With globalMock on, mock false removes the url, and mock true adds it once. It is added for
     * everyone when accounts is null or empty, otherwise only if some listed account equals the
     * signed-in username. Example: accounts [u1, u2] with u2 signed in adds the url; with u3
     * signed in mockUrls is unchanged.
     */
    public final void updateMockState(String url, boolean mock, @Nullable List<String> accounts) {
        if (!globalMock) {
            mockUrls.clear();
            return;
        }
        if (!mock) {
            if (mockUrls.contains(url)) {
                mockUrls.remove(url);
            }
        } else {
            if (accounts != null && !accounts.isEmpty()) {
                for (String account : accounts) {
                    if (isCurrentAccount(account)) {
                        if (!mockUrls.contains(url)) {
                            mockUrls.add(url);
                        }
                    }
                }
            } else {
                if (!mockUrls.contains(url)) {
                    mockUrls.add(url);
                }
            }
        }
    }

    public String getConfigName() {
        return configName;
    }

    public String getConfigPath() {
        return getBaseUrl() + "/xhr/mockconfig.json";
    }

    /**
     * Ordinary requests are redirected to base URL plus the /host/path form from toPath, which
     * drops scheme, port and query. WzpMessage requests use base URL plus their raw getUrl.
     * Example: a url with host h and path /v1/items becomes base + /h/v1/items.
     */
    public Request applyMock(Request<?> request){
        if (getInstance().isMocked(request)) {
            if (!(request instanceof WzpMessage)) {
                request.setRedirectUrl(getInstance().getBaseUrl() + getInstance().toPath(request.getUrl()));
            } else {
                request.setRedirectUrl(getInstance().getBaseUrl() + request.getUrl());
            }
        }
        return request;
    }

    public final String getBaseUrl() {
        return TestPrefs.getMockBaseUrl();
    }

    /**
     * An empty url gives an empty string, which makes isMocked fall back to comparing the raw URL.
     */
    public final String toPath(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        
        Uri uri = Uri.parse(url);
        String path = "/" + uri.getHost() + uri.getPath();
        return path;
    }

    /**
     * Any exception while reading or parsing is reported rather than thrown, so the caller
     * continues with whatever state load left.
     */
    public void init(String configName) {
        try {
            if (TextUtils.isEmpty(configName)) {
                return;
            }
            File file = new File(configName);
            load(file);
        } catch (Exception e) {
            LogUtils2.reportException(new Exception("init mock config wrong", e));
        }
    }

    /**
     * Returns false for empty content, unparsable JSON, a missing globalMock or requestList, or an
     * item without urlPath or enableMock; that last case also clears both lists. Returns true on
     * success, and also when mocking is disabled or file is null, after clearing the lists.
     */
    public boolean load(File file) {
        if(isEnabled() && null != file){
            mockUrls.clear();
            String content = FileUtils.readText(file.getAbsolutePath());
            if(TextUtils.isEmpty(content)){
                return false;
            }
            JSONObject object = JsonUtil.parseJsonObject(content);
            if(null == object){
                return false;
            } else {
                // globalMock is set before the items are read because updateMockState checks it
                // for every item.
                if(null != object.getBoolean("globalMock")){
                    globalMock = object.getBoolean("globalMock");
                    JSONArray requestList = object.getJSONArray("requestList");
                    if(null == requestList){
                        return false;
                    }
                    for(int i=0; i<requestList.size(); i++){
                        JSONObject mockItem = requestList.getJSONObject(i);
                        String url = mockItem.getString("urlPath");
                        Boolean mock = mockItem.getBoolean("enableMock");
                        JSONArray accounts = mockItem.getJSONArray("accounts");
                        // One malformed entry discards the whole config, including entries already
                        // applied.
                        if(TextUtils.isEmpty(url) || null == mock){
                            reset();
                            return false;
                        }
                        // mockAccounts is refilled for each item, so after the loop it holds only
                        // the last item's accounts.
                        mockAccounts.clear();
                        if (accounts != null && accounts.size() > 0) {
                            for(int j = 0; j < accounts.size(); j++){
                                String account = accounts.getString(j);
                                mockAccounts.add(account);
                            }
                        } else {
                            mockAccounts.clear();
                        }
                        updateMockState(url, mock, mockAccounts);
                    }
                } else {
                    return false;
                }
            }
        } else {
            reset();
        }
        return true;
    }

    /**
     * Exact, case-sensitive match with the signed-in username; account must be non-null.
     */
    public final boolean isCurrentAccount(String account) {
        return account.equals(UserSession2.getUsername());
    }

    /**
     * Both the test environment and the mock switch in TestPrefs must be on.
     */
    public boolean isEnabled() {
        return ServerEnvironment.isTestEnv() && TestPrefs.isMockSwitch();
    }

    /**
     * Matching is exact string equality, so urlPath entries in the config must use the /host/path
     * form that toPath produces for ordinary requests, and the raw URL for WzpMessage requests.
     */
    public boolean isMocked(Request<?> request){
        if(!(request instanceof WzpMessage)){
            String requestPath = toPath(request.getUrl());
            if(!TextUtils.isEmpty(requestPath)){
                return mockUrls.contains(requestPath);
            } else {
                return mockUrls.contains(request.getUrl());
            }
        } else {
            return mockUrls.contains(request.getUrl());
        }
    }

    /**
     * Leaves globalMock unchanged; only the two lists are emptied.
     */
    public final void reset() {
        mockUrls.clear();
        mockAccounts.clear();
    }

    public void setConfigName(String name){
        configName = name;
    }

    /**
     * Stores the base URL that getBaseUrl, and so applyMock, reads.
     */
    public void setMockHost(String hostName){
        TestPrefs.setMockBaseUrl(hostName);
    }

    public String getDevHost(){
        return "http://10.219.48.107:8888";
    }

    public String getTestHost(){
        return "http://10.240.140.37:6163";
    }
}
