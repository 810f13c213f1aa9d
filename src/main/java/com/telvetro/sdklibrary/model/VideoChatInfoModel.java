package com.telvetro.sdklibrary.model;

/** Video connection info sent by a doctor (videoChatInfo). */
public class VideoChatInfoModel {
}
