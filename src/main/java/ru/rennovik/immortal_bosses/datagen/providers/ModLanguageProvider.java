/*
 * Generates a language file for the immortal_bosses namespace by registering translation keys with
 * Forge's LanguageProvider when addTranslations runs. Item, block and entity names use the add
 * overloads that take the key from the object itself. Descriptions, advancement texts and tooltips
 * use string keys. addAdvancement and addItemWithDescription each add two entries per call, and
 * addDescription builds its key from the object's id. Values contain § formatting codes, and every
 * value is the same whichever locale the constructor receives.
 */
package ru.rennovik.immortal_bosses.datagen.providers;

import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.data.PackOutput;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.LanguageProvider;

import ru.rennovik.immortal_bosses.advancements.CreatePaintingTrigger;
import ru.rennovik.immortal_bosses.advancements.DefeatInTimeTrigger;
import ru.rennovik.immortal_bosses.advancements.DefeatTrigger;
import ru.rennovik.immortal_bosses.advancements.EndChallengeTrigger;
import ru.rennovik.immortal_bosses.advancements.NoDamageDefeatTrigger;
import ru.rennovik.immortal_bosses.registry.ModBlocks;
import ru.rennovik.immortal_bosses.registry.ModEntities;
import ru.rennovik.immortal_bosses.registry.ModItems;

public class ModLanguageProvider extends LanguageProvider {
    /**
     * The locale is only passed on to the superclass, so constructing this for another locale
     * writes these same fixed strings under that locale.
     */
    public ModLanguageProvider(PackOutput output, String locale) {
        super(output, "immortal_bosses", locale);
    }

    @Override
    protected void addTranslations() {
        // This item gets only a name, so unlike the items passed to addItemWithDescription it has
        // no key ending in .description.
        add(ModItems.ENLIGHTENMENT_STAR.get(), "§6Звезда озарения");

        // Adds the block's name, plus the lore text under the block id with .description appended;
        // each embedded \n marks a line break, including the trailing one.
        addItemWithDescription(ModBlocks.PETRICITE_PEDESTAL.get(),
                "§6Петрицитовый пьедестал",
                "§7Можно использовать для демонстрации своих трофеев.\n§7Поместите §eГиперкуб §7в §eПетрицитовый пьедестал§7, чтобы свободно летать в радиусе 64 блоков\n"
        );

        addItemWithDescription(ModItems.HYPERCUBE.get(),
                "§6Гиперкуб",
                "§7Нажмите §eПКМ§7, чтобы выбрать желаемое измерение для телепортации.\n§7Поместите §eГиперкуб §7в §eПетрицитовый пьедестал§7, чтобы свободно летать в радиусе 64 блоков\n"
        );

        addItemWithDescription(ModItems.NON_EUCLIDEAN_ROBE.get(),
                "§6Неевклидово одеяние",
                "§7Имеет все пассивные способности §eНеевклидова куба\n"
        );

        addItemWithDescription(ModItems.NON_EUCLIDEAN_STAFF.get(),
                "§6Неевклидов посох",
                "§7Нажмите §eПКМ§7, чтобы изменить свою гравитацию в ту сторону, куда направлен ваш взгляд.\n" +
                        "§7Переместите посох в левую руку, чтобы получить эффект плавного падения.\n" +
                        "§7Если посох убрать из рук, то гравитация вернется в исходное положение\n"
        );

        addItemWithDescription(ModItems.PORTAL_PAINTING_ITEM.get(),
                "§6Картина мироздания",
                "§7Нажмите §eShift + ПКМ§7, чтобы получить картину в виде предмета\n"
        );

        add(ModEntities.ARCHITECT.get(), "Архитектор");
        add(ModEntities.PORTAL_PAINTING.get(), "Картина мироздания");
        add(ModEntities.TESSERACT.get(), "Тессеракт");
        add(ModEntities.TESSERACT_TOTEM.get(), "Тотем");

        add(ModBlocks.TROPHY_COG.get(), "Трофей Тессеракта");
        add(ModBlocks.TROPHY_HEART.get(), "Трофей Жизни");
        add(ModBlocks.TROPHY_HOURGLASS.get(), "Трофей Времени");

        // Plain key added through the string overload. LanguageProvider rejects a second add of an
        // existing key, so every key in this file must stay unique.
        add("immortal_bosses", "Immortal Bosses");

        // Each call writes advancement.immortal_bosses.<name>.title and .description, with <name>
        // taken from the trigger itself, so two triggers reporting the same name would collide.
        addAdvancement(DefeatTrigger.get(), "Трофей Тессеракта", "Победите финального босса");
        addAdvancement(NoDamageDefeatTrigger.get(), "Трофей Жизни", "Победите финального босса не получив урона");
        addAdvancement(DefeatInTimeTrigger.get(), "Трофей Времени", "Победите финального босса за 5 минут");
        addAdvancement(CreatePaintingTrigger.get(), "Творец", "Создать картину мироздания");
        addAdvancement(EndChallengeTrigger.get(), "Конец испытаний", "Получить все возможные трофеи");

        // The %s placeholder is filled by the format arguments supplied when this key is
        // translated. The trophy names repeat the block names, but under separate tooltip keys, so
        // the keys do not clash.
        add("tooltip.trophy.tesseract", "§6Трофей Тесеракта §7%s\n§7Победите финального босса\n");
        add("tooltip.trophy.time", "§6Трофей Времени §7%s\n§7Победите финального босса за 5 минут\n");
        add("tooltip.trophy.life", "§6Трофей Жизни §7%s\n§7Победите финального босса не получив урона\n");

        // In a Java text block the common leading indentation is stripped and blank lines stay as
        // empty lines. Because the closing delimiter sits on its own line, the value ends with a
        // newline.
        add("tooltip.architect_info","""
                §6Советы для прохождения испытания
                
                §7Прежде чем начать испытание, обязательно возьмите с собой
                §7любое оружие дальнего боя, по типу лука или арбалета.
                §7Они вам пригодятся, чтобы разрушать тотемы, которые будет создавать
                §7Тесеракт на шестеренках.
                §7Так же не забывайте, что босс получает ограниченный урон, при атаке
                §7игнорирует броню, а так же наносит процентный урон зависящий от
                §7вашего максимального здоровья
                
                §6Имейте ввиду, что мой ассортимент возобновляется после успешного прохождения испытания.
                """
        );

        add("tooltip.more_info", "§7Удерживайте §eShift §7для деталей ");
    }

    /**
     * Prefix shared by both advancement keys. It is an instance field that is read only when
     * addAdvancement runs.
     */
    String mainPathAdv = "advancement.immortal_bosses.";

    <T extends SimpleCriterionTrigger> void addAdvancement(T trigger, String title, String description){
        // Builds the key from the prefix, then m_135815_ of the trigger's m_7295_ result, then the
        // suffix; for example, a result of X gives advancement.immortal_bosses.X.title.
        add(mainPathAdv+trigger.m_7295_().m_135815_()+".title", title);
        add(mainPathAdv+trigger.m_7295_().m_135815_()+".description", description);
    }

    /**
     * Item and Block each need their own overload because their description ids come from
     * different methods, as used in addDescription.
     */
    void addItemWithDescription(Item key, String name, String description){
        add(key, name);
        addDescription(key, description);
    }

    void addItemWithDescription(Block key, String name, String description){
        add(key, name);
        addDescription(key, description);
    }

    void addDescription(Item key, String description){
        // The key is the item's m_5524_ value plus .description, so a value Y gives Y.description
        // alongside the plain Y name key.
        add(key.m_5524_()+".description", description);
    }

    /**
     * Same rule as for items, but the base comes from the block's m_7705_.
     */
    void addDescription(Block key, String description){
        add(key.m_7705_()+".description", description);
    }

}
