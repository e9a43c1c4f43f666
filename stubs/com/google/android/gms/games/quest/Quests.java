// Stand-in for Play Games' Quests: the game's quests, by id. Accepting a quest starts its
// milestone; a completed milestone can be claimed once.
package com.google.android.gms.games.quest;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GamesStatusCodes;

import java.util.LinkedHashMap;
import java.util.Map;

public class Quests {
    private final Map<String, Quest> quests = new LinkedHashMap<String, Quest>();

    public void add(Quest quest) {
        quests.put(quest.getQuestId(), quest);
    }

    /**
     * Takes no quest selectors or sort order, unlike Play Games' load.
     */
    public PendingResult<LoadQuestsResult> load(GoogleApiClient client, boolean forceReload) {
        return new PendingResult<LoadQuestsResult>(new LoadQuestsResult(new Status(GamesStatusCodes.STATUS_OK), new QuestBuffer(quests.values())));
    }

    public PendingResult<AcceptQuestResult> accept(GoogleApiClient client, String questId) {
        Quest quest = quests.get(questId);
        if (quest == null) {
            return new PendingResult<AcceptQuestResult>(new AcceptQuestResult(new Status(GamesStatusCodes.STATUS_QUEST_UNKNOWN), null));
        }
        // Accepts a quest in any state, even a completed one, which goes back to STATE_ACCEPTED;
        // Play Games accepts only open quests.
        quest.state = Quest.STATE_ACCEPTED;
        if (quest.getCurrentMilestone().state == Milestone.STATE_NOT_STARTED) {
            quest.getCurrentMilestone().state = Milestone.STATE_NOT_COMPLETED;
        }
        return new PendingResult<AcceptQuestResult>(new AcceptQuestResult(new Status(GamesStatusCodes.STATUS_OK), quest));
    }

    /**
     * Nothing here completes a milestone, as Play Games does when event counts reach its goal, so
     * a claim succeeds only for a quest added with it already in COMPLETED_NOT_CLAIMED.
     */
    public PendingResult<ClaimMilestoneResult> claim(GoogleApiClient client, String questId, String milestoneId) {
        Quest quest = quests.get(questId);
        if (quest == null) {
            return new PendingResult<ClaimMilestoneResult>(new ClaimMilestoneResult(new Status(GamesStatusCodes.STATUS_QUEST_UNKNOWN), null, null));
        }
        Milestone milestone = quest.getCurrentMilestone();
        if (!milestone.getMilestoneId().equals(milestoneId) || milestone.state != Milestone.STATE_COMPLETED_NOT_CLAIMED) {
            return new PendingResult<ClaimMilestoneResult>(new ClaimMilestoneResult(new Status(GamesStatusCodes.STATUS_MILESTONE_CLAIM_FAILED), quest, null));
        }
        milestone.state = Milestone.STATE_CLAIMED;
        quest.state = Quest.STATE_COMPLETED;
        return new PendingResult<ClaimMilestoneResult>(new ClaimMilestoneResult(new Status(GamesStatusCodes.STATUS_OK), quest, milestone));
    }

    public static class LoadQuestsResult implements Result {
        private final Status status;
        private final QuestBuffer quests;

        LoadQuestsResult(Status status, QuestBuffer quests) {
            this.status = status;
            this.quests = quests;
        }

        public Status getStatus() { return status; }
        public QuestBuffer getQuests() { return quests; }
    }

    public static class AcceptQuestResult implements Result {
        private final Status status;
        private final Quest quest;

        AcceptQuestResult(Status status, Quest quest) {
            this.status = status;
            this.quest = quest;
        }

        public Status getStatus() { return status; }
        public Quest getQuest() { return quest; }
    }

    public static class ClaimMilestoneResult implements Result {
        private final Status status;
        private final Quest quest;
        private final Milestone milestone;

        ClaimMilestoneResult(Status status, Quest quest, Milestone milestone) {
            this.status = status;
            this.quest = quest;
            this.milestone = milestone;
        }

        public Status getStatus() { return status; }
        public Quest getQuest() { return quest; }
        public Milestone getMilestone() { return milestone; }
    }
}
