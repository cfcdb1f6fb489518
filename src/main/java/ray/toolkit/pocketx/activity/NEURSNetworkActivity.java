/*
 * Runs network diagnostics over a list of domains one at a time and shows each result on screen.
 * requestDomain takes the next domain off the list and starts a diagnosis with this activity as
 * the listener. onDiagnoFinished shows the result on the UI thread and then calls requestDomain
 * again. The chain therefore ends only when the list is empty or there is no agent. The bottom
 * button just closes the screen.
 */
package ray.toolkit.pocketx.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.netease.mam.agent.netdiagno.OnNetDiagnoListener;

import java.util.ArrayList;

import ray.toolkit.pocketx.R;
import ray.toolkit.pocketx.agent.MamAgentManager;

/**
 * 网络诊断
 */
public class NEURSNetworkActivity extends Activity implements View.OnClickListener, OnNetDiagnoListener {


    private TextView echoView;
    ArrayList<String> arrayListDomain;
    MamAgentManager mamAgentManager;
    /**
     * False until the first result arrives; that result replaces the "diagnosing" placeholder
     * text, and later results are appended below it.
     */
    boolean receivedInfo = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_neursnetwork);

        mamAgentManager =new MamAgentManager();
        echoView = findViewById(R.id.echo);
        findViewById(R.id.btnBottom).setOnClickListener(this);
        echoView.setText(String.format("网络诊断id:%s\r\n诊断中。。。\r\n", MamAgentManager.getMd5UserID()));

        // This is a private copy, so taking domains off its front leaves the list returned by the
        // manager unchanged.
        arrayListDomain = new ArrayList<>();
        if (MamAgentManager.getDiagnoseDomains() != null){
            arrayListDomain.addAll(MamAgentManager.getDiagnoseDomains());
        }

        requestDomain();
    }


    @Override
    public void onClick(View v) {
        this.finish();
    }



    @Override
    public void onDiagnoFinished(final String result) {
        mamAgentManager.callbackOnUIThread(new Runnable() {
            @Override
            public void run() {
                // The regex matches a literal backslash followed by n, so escaped line breaks in
                // the result become real line breaks.
                String content = result.replaceAll("\\\\n","\n");
                if (receivedInfo == false){
                    receivedInfo = true;
                    echoView.setText(String.format("网络诊断id:%s\r\n\r\n%s\r\n",MamAgentManager.getMd5UserID(), content));
                }else{
                    echoView.setText(String.format("%s%s\r\n",echoView.getText(), content));
                }
                requestDomain();
            }
        });
    }

    void requestDomain(){
        if (MamAgentManager.getMamAgent() == null || arrayListDomain.size() <=0){
            return;
        }
        String url = arrayListDomain.get(0);
        arrayListDomain.remove(0);
        if (TextUtils.isEmpty(url)){
            // An empty entry is skipped by recursing to the next one without starting a diagnosis.
            requestDomain();
        }else{
            MamAgentManager.getMamAgent().netDiagno(url,"安卓诊断",this);
        }
    }
}
