/*
 * Declares the callbacks the game uses to reach platform services such as ads, sharing, score
 * upload, tracking, payment and game reset; DesktopGame implements it for the desktop launcher.
 */
package com.my.game.lib;

public interface ActionResolver {
    public void showMyShare();
    public void showAd();
    public void hideAd();
    public void loadMusic();
    public void clearGame();
    public void exitGame();
    public void newGame(ScreenBase screen);
    public void DownloadGame();
    public void showCPAd(boolean show);
    public void showMyList();
    public void showZuma();
    public void uploadScore();
    public void zhifu(Object obj, int paynum);
    public void trackerLeaderBoard();
    public void trackerHighScore();
    public void trackerUploadScore();

    public void trackerBeginGame();
    public void trackerGameOver();
}
