/*
 * Holds one patient and the visit cards linked to them, with plain accessors. Each CardListBean
 * repeats the name, id card and phone alongside its own id, cardId and patientId, so a card row
 * can be shown without the outer record. cardList is null when absent, so callers must check it
 * before iterating.
 */
package com.telvetro.sdklibrary.model.healthcard;

import java.util.List;

/** A patient with the visit cards held at the receiving organisation. */
public class VisitCardModel {
    private String id;
    private String patientName;
    private String idCard;
    private String phone;
    /**
     * The order is kept as received.
     */
    private List<CardListBean> cardList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<CardListBean> getCardList() {
        return cardList;
    }

    public void setCardList(List<CardListBean> cardList) {
        this.cardList = cardList;
    }

    /** One visit card of the patient. */
    public static class CardListBean {
        /**
         * The record id of the card entry, separate from cardId; the class is static nested, so
         * instances are created without an enclosing VisitCardModel.
         */
        private String id;
        private String patientId;
        /**
         * The card's number, kept as text.
         */
        private String cardId;
        private String patientName;
        private String idCard;
        private String phone;
        /**
         * The card type's display name as text; no type code is held.
         */
        private String icCardTypeName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPatientId() {
            return patientId;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getIcCardTypeName() {
            return icCardTypeName;
        }

        public void setIcCardTypeName(String icCardTypeName) {
            this.icCardTypeName = icCardTypeName;
        }
    }
}
