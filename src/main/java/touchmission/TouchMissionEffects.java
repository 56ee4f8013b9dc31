package touchmission;

/** A part of the touch mission screen's content (MissionContent) that its body takes as it is. */
public interface TouchMissionEffects {
}
