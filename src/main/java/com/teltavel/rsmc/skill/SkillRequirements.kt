/*
 * Collects per-skill level needs and experience rewards through the block given to the
 * constructor, then exposes both as maps.
 */
package com.teltavel.rsmc.skill

/**
 * Levels needed and experience given, by skill.
 */
class SkillRequirements(block: SkillRequirements.(SkillRequirements) -> Unit) {
    private val levelsBySkill = mutableMapOf<Skills, Int>()
    private val experienceBySkill = mutableMapOf<Skills, Double>()

    val levels: Map<Skills, Int> get() = levelsBySkill
    val experience: Map<Skills, Double> get() = experienceBySkill

    init {
        // Runs after both maps exist, since properties initialize in declaration order.
        block(this)
    }

    operator fun set(skill: Skills, level: Int) {
        levelsBySkill[skill] = level
    }

    /**
     * In the block, SMITHING += 20 to 50.0 records level 20 and experience 50.0; this[SMITHING] =
     * 20 records the level only.
     */
    operator fun Skills.plusAssign(levelAndExperience: Pair<Int, Double>) {
        levelsBySkill[this] = levelAndExperience.first
        experienceBySkill[this] = levelAndExperience.second
    }

    companion object {
        val empty = SkillRequirements {}
    }
}
