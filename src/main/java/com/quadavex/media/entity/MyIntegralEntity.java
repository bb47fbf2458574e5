/*
 * Holds a flat set of score, count and limit values as a plain data bean with no calculation of
 * its own. Most values are ints that default to 0 until set, while integral, integralAll and name
 * are Strings that default to null. No field is derived from another. Totals such as
 * allScoreOfToday or userAllScore do not change when the other fields are set, and any relation
 * between them is kept by whoever fills the object.
 */
package com.quadavex.media.entity;

public class MyIntegralEntity {
    /**
     * Stored as given, not summed from the other OfToday fields below.
     */
    private int allScoreOfToday;
    private int collectArticleEveryTime;
    private int collectArticleOfToday;
    /**
     * Kept apart from firstReadNewsScore, and no code here relates the two values.
     */
    private int currentFirstReadNewsScore;
    private int currentFirstSubmitComment;
    private int firstReadNewsScore;
    private int firstSubmitComment;
    private int id;
    /**
     * Text rather than a number, so callers must parse it before doing arithmetic. It is
     * independent of the int userAllScore field.
     */
    private String integral;
    /**
     * Also text, and nothing here keeps it consistent with integral or userAllScore.
     */
    private String integralAll;
    /**
     * The max fields are plain ints. Nothing in this class compares the matching OfToday counts
     * against them, so a count above its limit is stored without complaint.
     */
    private int maxCollectArticleOfDay;
    private int maxCommentOfDay;
    private int maxReadArticleOfDay;
    private int maxReadVideoOfDay;
    /**
     * Named without the OfDay suffix the other limits use, but stored the same way.
     */
    private int maxShareArticle;
    private String name;
    private int readArticleScoreEveryTime;
    private int readArticleScoreOfToday;
    private int readVideoEveryTime;
    private int readVideoOfToday;
    private int shareArticleEveryTime;
    private int shareArticleOfToday;
    private int submitCommentEveryTime;
    private int submitCommentOfToday;
    /**
     * An independent int total. Reading it never touches the String integral fields.
     */
    private int userAllScore;

    public int getAllScoreOfToday() {
        return this.allScoreOfToday;
    }

    public int getCollectArticleEveryTime() {
        return this.collectArticleEveryTime;
    }

    public int getCollectArticleOfToday() {
        return this.collectArticleOfToday;
    }

    public int getCurrentFirstReadNewsScore() {
        return this.currentFirstReadNewsScore;
    }

    public int getCurrentFirstSubmitComment() {
        return this.currentFirstSubmitComment;
    }

    public int getFirstReadNewsScore() {
        return this.firstReadNewsScore;
    }

    public int getFirstSubmitComment() {
        return this.firstSubmitComment;
    }

    public int getId() {
        return this.id;
    }

    public String getIntegral() {
        return this.integral;
    }

    public String getIntegralAll() {
        return this.integralAll;
    }

    public int getMaxCollectArticleOfDay() {
        return this.maxCollectArticleOfDay;
    }

    public int getMaxCommentOfDay() {
        return this.maxCommentOfDay;
    }

    public int getMaxReadArticleOfDay() {
        return this.maxReadArticleOfDay;
    }

    public int getMaxReadVideoOfDay() {
        return this.maxReadVideoOfDay;
    }

    public int getMaxShareArticle() {
        return this.maxShareArticle;
    }

    public String getName() {
        return this.name;
    }

    public int getReadArticleScoreEveryTime() {
        return this.readArticleScoreEveryTime;
    }

    public int getReadArticleScoreOfToday() {
        return this.readArticleScoreOfToday;
    }

    public int getReadVideoEveryTime() {
        return this.readVideoEveryTime;
    }

    public int getReadVideoOfToday() {
        return this.readVideoOfToday;
    }

    public int getShareArticleEveryTime() {
        return this.shareArticleEveryTime;
    }

    public int getShareArticleOfToday() {
        return this.shareArticleOfToday;
    }

    public int getSubmitCommentEveryTime() {
        return this.submitCommentEveryTime;
    }

    public int getSubmitCommentOfToday() {
        return this.submitCommentOfToday;
    }

    public int getUserAllScore() {
        return this.userAllScore;
    }

    /**
     * Setting today's total leaves every other field unchanged. Callers who update the other
     * counts must update this separately if the values are meant to agree.
     */
    public void setAllScoreOfToday(int allScoreOfToday) {
        this.allScoreOfToday = allScoreOfToday;
    }

    public void setCollectArticleEveryTime(int collectArticleEveryTime) {
        this.collectArticleEveryTime = collectArticleEveryTime;
    }

    public void setCollectArticleOfToday(int collectArticleOfToday) {
        this.collectArticleOfToday = collectArticleOfToday;
    }

    public void setCurrentFirstReadNewsScore(int currentFirstReadNewsScore) {
        this.currentFirstReadNewsScore = currentFirstReadNewsScore;
    }

    public void setCurrentFirstSubmitComment(int currentFirstSubmitComment) {
        this.currentFirstSubmitComment = currentFirstSubmitComment;
    }

    public void setFirstReadNewsScore(int firstReadNewsScore) {
        this.firstReadNewsScore = firstReadNewsScore;
    }

    public void setFirstSubmitComment(int firstSubmitComment) {
        this.firstSubmitComment = firstSubmitComment;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setIntegralAll(String integralAll) {
        this.integralAll = integralAll;
    }

    public void setMaxCollectArticleOfDay(int maxCollectArticleOfDay) {
        this.maxCollectArticleOfDay = maxCollectArticleOfDay;
    }

    public void setMaxCommentOfDay(int maxCommentOfDay) {
        this.maxCommentOfDay = maxCommentOfDay;
    }

    public void setMaxReadArticleOfDay(int maxReadArticleOfDay) {
        this.maxReadArticleOfDay = maxReadArticleOfDay;
    }

    public void setMaxReadVideoOfDay(int maxReadVideoOfDay) {
        this.maxReadVideoOfDay = maxReadVideoOfDay;
    }

    public void setMaxShareArticle(int maxShareArticle) {
        this.maxShareArticle = maxShareArticle;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The EveryTime and OfToday setters are independent. Setting readArticleScoreEveryTime to 5
     * leaves readArticleScoreOfToday at whatever it was, 0 if never set.
     */
    public void setReadArticleScoreEveryTime(int readArticleScoreEveryTime) {
        this.readArticleScoreEveryTime = readArticleScoreEveryTime;
    }

    public void setReadArticleScoreOfToday(int readArticleScoreOfToday) {
        this.readArticleScoreOfToday = readArticleScoreOfToday;
    }

    public void setReadVideoEveryTime(int readVideoEveryTime) {
        this.readVideoEveryTime = readVideoEveryTime;
    }

    public void setReadVideoOfToday(int readVideoOfToday) {
        this.readVideoOfToday = readVideoOfToday;
    }

    public void setShareArticleEveryTime(int shareArticleEveryTime) {
        this.shareArticleEveryTime = shareArticleEveryTime;
    }

    public void setShareArticleOfToday(int shareArticleOfToday) {
        this.shareArticleOfToday = shareArticleOfToday;
    }

    public void setSubmitCommentEveryTime(int submitCommentEveryTime) {
        this.submitCommentEveryTime = submitCommentEveryTime;
    }

    public void setSubmitCommentOfToday(int submitCommentOfToday) {
        this.submitCommentOfToday = submitCommentOfToday;
    }

    /**
     * Overwrites the overall score directly, and nothing stops it from going below 0.
     */
    public void setUserAllScore(int userAllScore) {
        this.userAllScore = userAllScore;
    }
}
