package de.aldera.boozeup;

/*
 * Extended version of the regular SelectionCard that additionally keeps count of how often it was played.
 */
class ExtSelectionCard extends SelectionCard{
    private int countPlayed;

    /**
     * countPlayed starts at 0.
     */
    public ExtSelectionCard() {
        super();
    }

    public ExtSelectionCard(Card card, int count, int countPlayed, boolean selected) {
        super(card, count, selected);
        this.countPlayed = countPlayed;
    }

    public void increasePlayedCountBy(int incr_by) {
        this.countPlayed += incr_by;
    }

    /**
     * No lower bound is enforced, so the played count can go negative.
     */
    public void decreasePlayedCountBy(int decr_by) {
        this.countPlayed -= decr_by;
    }

    public int getCountPlayed() {
        return countPlayed;
    }

    public void setCountPlayed(int countPlayed) {
        this.countPlayed = countPlayed;
    }
}
