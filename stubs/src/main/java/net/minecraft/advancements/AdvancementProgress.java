// Stand-in for net.minecraft.advancements.AdvancementProgress (Minecraft 1.20.1): which criteria are done.
package net.minecraft.advancements;
import java.util.LinkedHashMap;
import java.util.Map;
public class AdvancementProgress {
    /**
     * Records only whether each criterion is done, not the grant time the game also keeps.
     */
    private final Map<String, Boolean> criteria = new LinkedHashMap<>();
    private String[][] requirements = new String[0][];
    public void update(Map<String, Criterion> newCriteria, String[][] newRequirements) {
        criteria.keySet().retainAll(newCriteria.keySet());
        for (String name : newCriteria.keySet()) criteria.putIfAbsent(name, false);
        requirements = newRequirements;
    }
    public boolean grantProgress(String name) { Boolean done = criteria.get(name); if (done == null || done) return false; criteria.put(name, true); return true; }
    public boolean isCriterionDone(String name) { return Boolean.TRUE.equals(criteria.get(name)); }
    public boolean m_8193_() { // isDone
        if (requirements.length == 0) return false;
        outer: for (String[] row : requirements) { for (String n : row) if (isCriterionDone(n)) continue outer; return false; }
        return true;
    }
    @Override public String toString() { return "AdvancementProgress" + criteria; }
}
