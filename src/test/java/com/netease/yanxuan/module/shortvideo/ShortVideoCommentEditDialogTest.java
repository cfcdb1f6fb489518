package com.netease.yanxuan.module.shortvideo;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.netease.yanxuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The short-video comment editor: send shows only for text that is not blank, text is cut at 200
 * characters, and send hands on the text with the comment type.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoCommentEditDialogTest {

    @Test
    public void sendShowsForTextOnlyCutsAt200AndHandsOnTheText() {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        FragmentActivity video = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        video.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        List<String> sent = new ArrayList<>();
        ShortVideoCommentEditDialog editor = new ShortVideoCommentEditDialog();
        editor.setOnSendListener((comment, type, content) -> {
            sent.add(type + ":" + content);
            return Unit.INSTANCE;
        });
        editor.showNow(video.getSupportFragmentManager(), "edit");
        EditText text = editor.requireView().findViewById(R.id.edit_comment);
        View send = editor.requireView().findViewById(R.id.send_comment);

        text.setText("   ");
        assertTrue(send.getVisibility() != View.VISIBLE);
        StringBuilder longText = new StringBuilder();
        for (int i = 0; i < 210; i++) {
            longText.append('a');
        }
        text.setText(longText);
        assertEquals(200, text.getText().length());
        assertEquals(View.VISIBLE, send.getVisibility());

        text.setText("Nice kettle");
        send.performClick();
        assertEquals(1, sent.size());
        assertEquals(CommentType.ROOT.getValue() + ":Nice kettle", sent.get(0));
    }
}
