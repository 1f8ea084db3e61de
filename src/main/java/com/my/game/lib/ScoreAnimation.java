/*
 * Animates a shown score counting up toward a target: each update moves the shown value an eighth
 * of the remaining gap closer and caches prefix plus value as the string to draw.
 */
package com.my.game.lib;

public class ScoreAnimation {
    int prevscore=0;
    StringBuffer stringBuffer=new StringBuffer();
    String prevString;
    String resultString="";
    int step=1;
    public ScoreAnimation(String string)
    {
        prevString=string;
        chacheString();
    }
    public int GetScore()
    {
        return prevscore;
    }
    public String GetScoreStr()
    {
        return resultString;
    }

    public void update(int score)
    {
        if (prevscore!=score)
        {

            if (prevscore<score)
            {
                // The step is an eighth of the gap, at least 1; e.g. from 0 toward 100 the shown
                // value goes 12, then 23.
                step=(score-prevscore)/8;
                if (step<=0)
                    step=1;

                if (prevscore+step<score)
                {

                    prevscore=prevscore+step;

                }
                else
                {
                    prevscore=score;
                }
            }
            else
            {
                // A lower target is shown at once, without animation.
                prevscore=score;
            }
            chacheString();
        }
    }

    public void chacheString()
    {
        stringBuffer.delete(0, stringBuffer.length());
        stringBuffer.append(prevString);
        stringBuffer.append(prevscore);
        resultString = stringBuffer.toString();
    }
}
