/*
 * Carries a list of FAQ questions for a session under command id 25. The entries under the
 * questionContents key become Faq items, and each item pairs an id with its question text.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.unicorn.protocol.attach.AttachObject;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import java.util.List;

/**
 * 答案
 */
@CmdId(25)
public class FaqResponseAttachment extends YsfAttachmentBase {

    @AttachTag("sessionid")
    public long sessionId;

    @AttachTag("questionContents")
    public List<Faq> faqList;

    public List<Faq> getFaqList() {
        return faqList;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setFaqList(List<Faq> faqList) {
        this.faqList = faqList;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * A nested AttachObject, so each element of the list has its own tagged fields.
     */
    public static class Faq implements AttachObject {

        /**
         * The id is read from key1, and the question text is read from value.
         */
        @AttachTag("key1")
        public long id;

        @AttachTag("value")
        public String question;

        public long getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

    }

}
