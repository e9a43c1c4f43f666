/*
 * Constants for the game-services extension. The int fields are request codes passed when starting
 * external activities, and each one here is distinct, so a returning result can be told apart. The
 * String fields are the codes sent with status events; the match update callback, for example,
 * dispatches TURN_BASED_MATCH_UPDATE. The ints are final, while the Strings and DEBUGGING are
 * plain static fields, so any code can reassign them at runtime and every later reader sees the
 * new value.
 */
package nativeTestGameServices;

public class ExConsts {
	
	// request codes we use when invoking an external activity
	public static final int RC_SIGN_IN = 9001;
	public static final int RC_RESOLVE = 5000;
	public static final int RC_UNUSED = 5001;
	public static final int RC_SETTINGS = 4900;
	public static final int RC_LIST_SAVED_GAMES = 9002;
	/**
	 * The multiplayer codes run in sequence from 50000 to 50002, well clear of the sign-in,
	 * resolve and settings codes, which are all below 10000.
	 */
	public static final int RC_SELECT_PLAYERS = 50000;
	public static final int RC_INVITATION_INBOX = 50001;
	public static final int RC_WAITING_ROOM = 50002;
	public static final int RC_WIN_QUESTS = 57000;
	public static final int RC_LOOK_AT_MATCHES = 55001;


	/**
	 * The achievements and leaderboard codes are above 100000, higher than every other request
	 * code in this class.
	 */
	public static final int RC_achievements_Intent = 100001;
	public static final int RC_leaderboard_Intent = 100002;

	/**
	 * Lifecycle event names, one for each activity stage from started through destroyed, including
	 * a separate one for a restart.
	 */
	public static String ACTIVITY_STARTED = "onActivityStarted";
	public static String ACTIVITY_RESTARTED = "onActivityRestarted";
	public static String ACTIVITY_RESUMED = "onActivityResumed";
	public static String ACTIVITY_PAUSED = "onActivityPaused";
	public static String ACTIVITY_STOPPED = "onActivityStopped";
	public static String ACTIVITY_DESTROYED = "onActivityDestroyed";

	public static String ANE_NAME = "GAME_SERVICES";
	public static String TAG = "GAME_SERVICES_ANE";
	/**
	 * Static but not final, so it can be switched at runtime; it starts as false.
	 */
	public static boolean DEBUGGING = false;

	public static String SETTING_WINDOW_DISMISSED = "onSettingWindowDismissed";

	//--------------------------------------------------------------------------------------//
	// 																						//
	// 									CLIENT RELEATED STUFF								//
	// 																						//
	// --------------------------------------------------------------------------------------//

	public static String INIT = "onInit";
	/**
	 * A connection attempt is reported through three separate names for success, failure and
	 * cancel, so a listener waiting on a connection should handle all three.
	 */
	public static String CONNECTION_SUCCESS = "onClientConnectionSuccess";
	public static String CONNECTION_FAILURE = "onClientConnectionFailure";
	public static String CONNECTION_CANCELED = "onClientConnectionCanceled";
	public static String AUTH = "onGetAuth";

	public static String INVITATION_RECEIVED = "onInvitationReceived";
	/**
	 * Removal has its own name apart from arrival, so a list of pending invitations kept by a
	 * listener needs both events to stay current.
	 */
	public static String INVITATION_REMOVED = "onInvitationRemoved";
	public static String INVITATION_WINDOW_DISMISSED = "onInvitationWindowDismissed";
	public static String INVITATION_LOAD_RESULT = "onInvitationLoadResult";

	public static String ACHIEVEMENT_LOAD = "onAchievementLoad";
	public static String ACHIEVEMENT_UPDATE = "onAchievementUpdate";
	public static String ACHIEVEMENTS_WINDOW_DISMISSED = "onAchievementsWindowDismissed";
	public static String ACHIEVEMENT_IMAGE_LOAD_SUCCESS = "onAchievementImageLoadSuccess";
	public static String ACHIEVEMENT_IMAGE_LOAD_FAILURE= "onAchievementImageLoadFailure";

	public static String LEADERBOARD_SUBMIT_SCORE_RESULT = "onLeaderboardSubmitScoreResult" ;
	public static String LEADERBOARD_LOAD_PLAYER_SCORE_RESULT = "onLeaderboardLoadPlayerScoreResult" ;
	public static String LEADERBOARD_LOAD_META_DATA_RESULT = "onLeaderboardLoadMetaDataResult" ;
	public static String LEADERBOARD_LOAD_SCORES_RESULT = "onLeaderboardLoadScoresResult" ;
	public static String LEADERBOARD_WINDOW_DISMISSED = "onLeaderboardWindowDismissed" ;

	/**
	 * Snapshot saves, loads and deletes each have a started and an ended name. A save can also
	 * report a conflict, and resolving a conflict has its own error and ended names.
	 */
	public static String SNAPSHOT_RECEIVED = "onSnapshotReceived";
	public static String SNAPSHOT_WINDOW_CANCELED = "onSnapshotWindowCanceled";
	public static String SNAPSHOT_WINDOW_PICK = "onSnapshotWindowPick";
	public static String SNAPSHOT_WINDOW_NEW = "onSnapshotWindowNew";
	public static String SNAPSHOT_SAVE_STARTED = "onSnapshotSaveStarted";
	public static String SNAPSHOT_SAVE_CONFLICTED = "onSnapshotSaveConflicted";
	public static String SNAPSHOT_SAVE_ENDED = "onSnapshotSaveEnded";
	public static String SNAPSHOT_LOAD_STARTED = "onSnapshotLoadStarted";
	public static String SNAPSHOT_LOAD_ENDED = "onSnapshotLoadEnded";
	public static String SNAPSHOT_GET_LIST = "onSnapshotGetList";
	public static String SNAPSHOT_CONFLICT_RESOLVING_ERROR = "onSnapshotConflictResolvingError";
	public static String SNAPSHOT_CONFLICT_RESOLVING_ENDED = "onSnapshotConflictResolvingEnded";
	public static String SNAPSHOT_DELETE_STARTED = "onSnapshotDeleteStarted";
	public static String SNAPSHOT_DELETE_ENDED = "onSnapshotDeleteEnded";



	// --------------------------------------------------------------------------------------//
	// 																						 //
	// 									REAL TIME ROOM RELEATED STUFF						 //
	// 																						 //
	// --------------------------------------------------------------------------------------//
	public static String REAL_TIME_ROOM_CREATIED = "onRealTimeRoomCreation";
	public static String REAL_TIME_ROOM_LEFT = "onRealTimeRoomLeft";
	public static String REAL_TIME_ROOM_JOINED = "onRealTimeRoomJoined";
	public static String REAL_TIME_ROOM_CONNECTED = "onRealTimeRoomConnected";
	public static String WAITING_ROOM_RESULT = "onWaitingRoomResult";
	public static String INVITING_PLAYERS_RESULT = "onInvitingPlayersResult";
	public static String ROOM_STATUS_UPDATED = "onRoomStatusUpdated";
	/**
	 * Sent and received messages use separate names, so confirmations of outgoing data are not
	 * confused with incoming data.
	 */
	public static String MESSAGE_SENT = "onMessageSent";
	public static String MESSAGE_RECEIVED = "onMessageReceived";

	// --------------------------------------------------------------------------------------//
	// 																						 //
	// 									TURN BASED 	MATCH RELEATED STUFF					 //
	// 																						 //
	// --------------------------------------------------------------------------------------//

	public static String TURN_BASED_MATCH_RECEIVED = "onTurnBasedMatchReceived";
	public static String TURN_BASED_MATCH_REMOVED = "onTurnBasedMatchRemoved";
	public static String TURN_BASED_MATCH_AVAILABLE = "onTurnBasedMatchAvailable";
	public static String TURN_BASED_MATCH_CANCEL = "onTurnBasedMatchCancel";
	/**
	 * Dispatched by the match update callback. Its payload is the string form of the holder's
	 * match object, built from the match id (or null when no match came back) and the update's
	 * status code.
	 */
	public static String TURN_BASED_MATCH_UPDATE = "onTurnBasedMatchUpdate";
	public static String TURN_BASED_MATCH_LEAVE = "onTurnBasedMatchLeave";
	public static String TURN_BASED_MATCH_LOAD = "onTurnBasedMatchLoad";
	public static String TURN_BASED_MATCHES_LOAD = "onTurnBasedMatchesLoad";
	public static String MATCHES_WINDOW_DISMISSED = "onMatchesWindowDismissed";

	// --------------------------------------------------------------------------------------//
	// 																						 //
	// 									EVENTS 	RELEATED STUFF								 //
	// 																						 //
	// --------------------------------------------------------------------------------------//

	public static String EVENTS_LOAD_RESULT = "onEventsLoadResult";

	// --------------------------------------------------------------------------------------//
	// 																						 //
	// 									QUESTS RELEATED STUFF								 //
	// 																						 //
	// --------------------------------------------------------------------------------------//

	public static String QUESTS_LOAD_RESULT = "onQuestsLoadResult";
	/**
	 * Accepting a quest and claiming a milestone each report under their own result name, separate
	 * from the load result.
	 */
	public static String QUESTS_ACCEPT_RESULT = "onQuestsAcceptResult";
	public static String QUESTS_CLAIM_MILESTONE_RESULT = "onQuestsMilestoneClaimResult";
	/**
	 * Completion and receipt of quests are named apart from the request results above.
	 */
	public static String QUESTS_COMPLETED = "onQuestCompleted";
	public static String QUESTS_RECEIVED = "onQuestReceived";
	/**
	 * Closing the quests window has its own name, as closing the settings, invitation,
	 * achievements, leaderboard and matches windows does. The snapshot window instead reports
	 * cancel, pick and new.
	 */
	public static String QUESTS_WINDOW_DISMISSED = "onQuestsWindowDismissed";

}
