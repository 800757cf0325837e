package com.ralnedor.pms.interfaces;

/**
 * Vote taps; both sides pass the PK type, the voted user or department id and the PK's id.
 */
public interface VoteShowListenerInterface {
    void onDismiss();

    void toVoteForRed(String pkType, String userId, String departmentId, String id);

    void toVoteForBule(String pkType, String userId, String departmentId, String id);
}
