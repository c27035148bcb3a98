package de.aldera.boozeup;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;

public class Die {
    private ArrayList<Integer> Results = new ArrayList<Integer>();
    private int minNum, maxNum, count;
    private Context context;
    private boolean rolled = false;

    // Constructors

    public Die() {
        this.count = 1;
        this.minNum = 1;
        this.maxNum = 6;
    }
    public Die(int count) {
        this.count = count;
        this.minNum = 1;
        this.maxNum = 6;
    }
    public Die(int count, int minNum, int maxNum, Context context) {
        this.minNum = minNum;
        this.maxNum = maxNum;
        this.count = count;
        this.context = context;
    }

    public Die(int count, Context context) {
        this.count = count;
        this.minNum = 1;
        this.maxNum = 6;
        this.context = context;
    }

    public Die(Context context) {
        this.count = 1;
        this.minNum = 1;
        this.maxNum = 6;
        this.context = context;
    }

    // Getters & Setters

    public ArrayList<Integer> getResults() {
        return Results;
    }

    public void setResults(ArrayList<Integer> results) {
        Results = results;
    }

    public int getMinNum() {
        return minNum;
    }

    public void setMinNum(int minNum) {
        this.minNum = minNum;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public boolean isRolled() {
        return rolled;
    }

    public void setRolled(boolean rolled) {
        this.rolled = rolled;
    }

    /**
     * Rolls dice. Previous results are cleared, new ones are added to Results.
     *
     * @param count of rolls
     * @param minNum minimum value to be rolled
     * @param maxNum maximum value to be rolled
     * @return List with all dice-rolls
     */
    public ArrayList<Integer> roll(int count, int minNum, int maxNum) {
        // Clears and refills the same list that getResults and earlier rolls returned, so any
        // caller holding it sees the new values.
        Results.clear();
        int rand = 0;
        // A count of zero or less rolls nothing and leaves Results empty.
        for (int i = 0; count > i; i++) {
            // These arguments are used for this roll only and are not stored in the fields.
            rand = Game.randInt(minNum, maxNum);
            Results.add(rand);
        }
        return Results;
    }

    /**
     * Rolls dice, but only once, otherwise return the already rolled results.
     *
     * @param count of rolls
     * @param minNum minimum value to be rolled
     * @param maxNum maximum value to be rolled
     * @return List with all dice-rolls
     */
    public ArrayList<Integer> rollOnce(int count, int minNum, int maxNum) {
        // Once rolled, later calls ignore their arguments and return the stored results until
        // setRolled(false).
        if (!isRolled()) {
            this.roll(count, minNum, maxNum);
            this.setRolled(true);
        }

        return Results;
    }

    /**
     * Rolls dice. Previous results are cleared, new ones are added to Results.
     *
     * @return List with all dice-rolls
     */
    public ArrayList<Integer> roll() {
        Results.clear();
        int rand = 0;
        for (int i = 0; count > i; i++) {
            rand = Game.randInt(minNum, maxNum);
            Results.add(rand);
        }
        return Results;
    }

    /**
     * Rolls dice. Results are added to Results. Rolls only once a time, not twice.
     *
     * @return List with all dice-rolls
     */
    public ArrayList<Integer> rollOnce() {
        if (!isRolled()){
            this.roll();
            this.setRolled(true);
        }

        return Results;
    }

    /**
     * Displays a dialog listing the rolled results.
     */
    public void showResults(String title) {
        // Needs a context, which only the constructors and setter that take one provide; otherwise
        // this dereference throws.
        String roll_results = this.context.getString(R.string.roll_results) + ": ";
        for (int index = 0; index < this.Results.size(); index++) {
            roll_results += String.valueOf(this.Results.get(index));

            // Commas separate all but the last pair, which gets the localized "and": [2, 5, 3]
            // gives "2, 5 and 3". One result gets no separator, and an empty list leaves only the
            // label.
            if (index < (this.Results.size() -2)) {
                roll_results += ", ";
            }

            if (index == (this.Results.size() -2)) {
                roll_results += " " + this.context.getString(R.string.and) + " ";
            }
        }

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.context);
        alertDialog.setTitle(title).setMessage(roll_results).setPositiveButton(R.string.button_continue, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Nothing else happens on the button; the dialog just closes.
                return;
            }
        }).setIcon(R.drawable.dice_3).show();
    }
}
