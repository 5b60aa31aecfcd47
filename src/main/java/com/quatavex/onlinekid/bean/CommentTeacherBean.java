/*
 * Reply holder with one nested object of five texts, A1 to A5, one per star level.
 */
package com.quatavex.onlinekid.bean;

/**
 * The wording of each star level when rating a teacher.
 */
public class CommentTeacherBean {
    private MeaningBean meaning;

    public MeaningBean getMeaning() {
        return meaning;
    }

    public void setMeaning(MeaningBean meaning) {
        this.meaning = meaning;
    }

    /**
     * The five texts are separate fields, not a list, so a caller picks the text for a star count
     * by branching to the matching getter; for three stars that is getA3.
     */
    public static class MeaningBean {
        private String A1;
        private String A2;
        private String A3;
        private String A4;
        private String A5;

        public String getA1() {
            return A1;
        }

        public void setA1(String A1) {
            this.A1 = A1;
        }

        public String getA2() {
            return A2;
        }

        public void setA2(String A2) {
            this.A2 = A2;
        }

        public String getA3() {
            return A3;
        }

        public void setA3(String A3) {
            this.A3 = A3;
        }

        public String getA4() {
            return A4;
        }

        public void setA4(String A4) {
            this.A4 = A4;
        }

        public String getA5() {
            return A5;
        }

        public void setA5(String A5) {
            this.A5 = A5;
        }
    }
}
