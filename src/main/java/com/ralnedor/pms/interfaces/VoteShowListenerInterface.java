package com.ralnedor.pms.interfaces;

/**
 * Vote results; red and blue votes carry different sets of string arguments.
 */
public interface VoteShowListenerInterface {
    void onDismiss();

    void toVoteForRed(String redids, String leiti, String lastids, String redText);

    void toVoteForBule(String islands, String gcid, String leiti, String archipelago);
}
