package com.example.myim.http.httpBean;

/**
 * The JSON content of a card message in chat (health questionnaire, mini program): text is what a
 * list shows for it, the other fields are the card's.
 */
public class SendContentBody {
    public String text;
    public String doctorName;
    public String doctorIdentity;
    public String archiveId;
    public String healthQuestionnaireId;
    public String title;
    public String wxid;
    public String path;
    public String img;
    public String icon;
}
