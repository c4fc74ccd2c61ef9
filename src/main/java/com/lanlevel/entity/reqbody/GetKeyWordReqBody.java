/*
 * Carries one keyword string for a keyword request, null until set.
 */
package com.lanlevel.entity.reqbody;

public class GetKeyWordReqBody {
    String  keyWord;

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
