/*
 * Holds the per-mob message lists and on/off flags for a Bukkit plugin and sets them up at
 * startup. On enable it loads one YAML message file per mob type and writes four default lines
 * into any file that does not yet exist. It then loads a shared file of per-mob boolean flags,
 * setting every flag true when that file is missing. Only after every configuration field is
 * assigned does it construct each mob's pair of objects, handing each this plugin, which gives
 * them the public File and FileConfiguration fields and the per-type save methods. The flags and
 * the coolingDown list are shared state: on disable, every name still in coolingDown is set true
 * again, and the flags file is rewritten if the list held anything. Each save method writes one
 * configuration to its file and prints, rather than throws, any failure.
 */
package me.bridania.MobsCanTalk;

import java.io.File;
import java.util.ArrayList;

import me.bridania.MobSpeach.Bat;
import me.bridania.MobSpeach.BatEvents;
import me.bridania.MobSpeach.Blaze;
import me.bridania.MobSpeach.BlazeEvents;
import me.bridania.MobSpeach.CaveSpider;
import me.bridania.MobSpeach.CaveSpiderEvents;
import me.bridania.MobSpeach.Chicken;
import me.bridania.MobSpeach.ChickenEvents;
import me.bridania.MobSpeach.Cow;
import me.bridania.MobSpeach.CowEvents;
import me.bridania.MobSpeach.Creeper;
import me.bridania.MobSpeach.CreeperEvents;
import me.bridania.MobSpeach.EnderDragon;
import me.bridania.MobSpeach.EnderDragonEvents;
import me.bridania.MobSpeach.Enderman;
import me.bridania.MobSpeach.EndermanEvents;
import me.bridania.MobSpeach.Ghast;
import me.bridania.MobSpeach.GhastEvents;
import me.bridania.MobSpeach.Horse;
import me.bridania.MobSpeach.HorseEvents;
import me.bridania.MobSpeach.IronGolem;
import me.bridania.MobSpeach.IronGolemEvents;
import me.bridania.MobSpeach.MagmaCube;
import me.bridania.MobSpeach.MagmaCubeEvents;
import me.bridania.MobSpeach.Mooshroom;
import me.bridania.MobSpeach.MooshroomEvents;
import me.bridania.MobSpeach.Ocelot;
import me.bridania.MobSpeach.OcelotEvents;
import me.bridania.MobSpeach.Pig;
import me.bridania.MobSpeach.PigEvents;
import me.bridania.MobSpeach.Sheep;
import me.bridania.MobSpeach.SheepEvents;
import me.bridania.MobSpeach.Silverfish;
import me.bridania.MobSpeach.SilverfishEvents;
import me.bridania.MobSpeach.Skeleton;
import me.bridania.MobSpeach.SkeletonEvents;
import me.bridania.MobSpeach.Slime;
import me.bridania.MobSpeach.SlimeEvents;
import me.bridania.MobSpeach.SnowGolem;
import me.bridania.MobSpeach.SnowGolemEvents;
import me.bridania.MobSpeach.Spider;
import me.bridania.MobSpeach.SpiderEvents;
import me.bridania.MobSpeach.Squid;
import me.bridania.MobSpeach.SquidEvents;
import me.bridania.MobSpeach.Villager;
import me.bridania.MobSpeach.VillagerEvents;
import me.bridania.MobSpeach.Witch;
import me.bridania.MobSpeach.WitchEvents;
import me.bridania.MobSpeach.Wither;
import me.bridania.MobSpeach.WitherEvents;
import me.bridania.MobSpeach.Wolf;
import me.bridania.MobSpeach.WolfEvents;
import me.bridania.MobSpeach.Zombie;
import me.bridania.MobSpeach.ZombieEvents;
import me.bridania.MobSpeach.ZombiePigman;
import me.bridania.MobSpeach.ZombiePigmanEvents;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit calls onEnable at startup and onDisable at shutdown. Every configuration field below
 * stays null until onEnable assigns it, which is why the objects built there are created last.
 */
public class Main extends JavaPlugin {
	/**
	 * Each mob type has a File naming its YAML path and a FileConfiguration holding its parsed
	 * contents. The two are matched only by field name, and the matching save method writes the
	 * second to the first. Both are public, so any class holding this plugin can read or replace
	 * them.
	 */
	public File BatFile;
	public FileConfiguration Bat;
	public File BlazeFile;
	public FileConfiguration Blaze;
	public File CaveSpiderFile;
	public FileConfiguration CaveSpider;
	public File ChickenFile;
	public FileConfiguration Chicken;
	public File CowFile;
	public FileConfiguration Cow;
	public File CreeperFile;
	public FileConfiguration Creeper;
	public File EnderDragonFile;
	public FileConfiguration EnderDragon;
	public File EndermanFile;
	public FileConfiguration Enderman;
	public File GhastFile;
	public FileConfiguration Ghast;
	public File HorseFile;
	public FileConfiguration Horse;
	public File IronGolemFile;
	public FileConfiguration IronGolem;
	public File MagmaCubeFile;
	public FileConfiguration MagmaCube;
	public File MooshroomFile;
	public FileConfiguration Mooshroom;
	public File OcelotFile;
	public FileConfiguration Ocelot;
	public File PigFile;
	public FileConfiguration Pig;
	public File SheepFile;
	public FileConfiguration Sheep;
	public File SilverfishFile;
	public FileConfiguration Silverfish;
	public File SkeletonFile;
	public FileConfiguration Skeleton;
	public File SlimeFile;
	public FileConfiguration Slime;
	public File SnowGolemFile;
	public FileConfiguration SnowGolem;
	public File SpiderFile;
	public FileConfiguration Spider;
	public File SquidFile;
	public FileConfiguration Squid;
	public File VillagerFile;
	public FileConfiguration Villager;
	public File WitchFile;
	public FileConfiguration Witch;
	public File WitherFile;
	public FileConfiguration Wither;
	public File WolfFile;
	public FileConfiguration Wolf;
	public File ZombieFile;
	public FileConfiguration Zombie;
	public File ZombiePigmanFile;
	public FileConfiguration ZombiePigman;
	/**
	 * Flags file keyed by mob name with boolean values. Unlike the message files it sits directly
	 * in plugins/MobsCanTalk rather than in the mobs subfolder.
	 */
	public File enabledFile;
	public FileConfiguration enabled;
	//Mob types set false in enabled after speaking, until their timer sets them true again
	public ArrayList<String> coolingDown = new ArrayList<String>();
	
	/**
	 * Writes the in-memory Bat configuration to BatFile, replacing the whole file with the current
	 * keys. Every per-mob save method below follows the same pattern with its own File and
	 * FileConfiguration pair.
	 */
	public void saveBat(){
		try {
			Bat.save(BatFile);
		} catch (Exception e) {
			// The exception goes to standard error and is otherwise swallowed, so the caller gets
			// no signal that the write failed. onEnable carries on to the next mob either way, and
			// the in-memory values are kept.
			e.printStackTrace();
		}
	}	
	public void saveBlaze(){
		try {
			Blaze.save(BlazeFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	} 
	public void saveCaveSpider(){
		try {
			CaveSpider.save(CaveSpiderFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	} 
	public void saveChicken(){
		try {
			Chicken.save(ChickenFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	} 
	public void saveCow(){
		try {
			Cow.save(CowFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	} 
	public void saveCreeper(){
		try {
			Creeper.save(CreeperFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	} 
	public void saveEnderDragon(){
		try {
			EnderDragon.save(EnderDragonFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	} 
	public void saveEnderman(){
		try {
			Enderman.save(EndermanFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	} 
	public void saveGhast(){
		try {
			Ghast.save(GhastFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	} 
	public void saveHorse(){
		try {
			Horse.save(HorseFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	} 
	public void saveIronGolem(){
		try {
			IronGolem.save(IronGolemFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	} 
	public void saveMagmaCube(){
		try {
			MagmaCube.save(MagmaCubeFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	} 
	public void saveMooshroom(){
		try {
			Mooshroom.save(MooshroomFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	} 
	public void saveOcelot(){
		try {
			Ocelot.save(OcelotFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	} 
	public void savePig(){
		try {
			Pig.save(PigFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	} 
	public void saveSheep(){
		try {
			Sheep.save(SheepFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	} 
	public void saveSilverfish(){
		try {
			Silverfish.save(SilverfishFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	} 
	public void saveSkeleton(){
		try {
			Skeleton.save(SkeletonFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	} 
	public void saveSlime(){
		try {
			Slime.save(SlimeFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	} 
	public void saveSnowGolem(){
		try {
			SnowGolem.save(SnowGolemFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	} 
	public void saveSpider(){
		try {
			Spider.save(SpiderFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	} 
	public void saveSquid(){
		try {
			Squid.save(SquidFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	} 
	public void saveVillager(){
		try {
			Villager.save(VillagerFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	} 
	public void saveWitch(){
		try {
			Witch.save(WitchFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	} 
	public void saveWither(){
		try {
			Wither.save(WitherFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	} 
	public void saveWolf(){
		try {
			Wolf.save(WolfFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	} 
	public void saveZombie(){
		try {
			Zombie.save(ZombieFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	} 
	public void saveZombiePigman(){
		try {
			ZombiePigman.save(ZombiePigmanFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Writes the flags. It is called from onEnable when the flags file is first created and from
	 * onDisable after cooled-down mobs are restored. A failed write is only printed, and the disk
	 * copy keeps its old values.
	 */
	public void saveEnabled(){
		try {
			enabled.save(enabledFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}	

	/**
	 * Runs in three ordered phases: load or create the 28 message files, load or create the flags
	 * file, then construct the mob objects. The constructors receive this plugin, so building them
	 * earlier would leave any field they read during construction still null.
	 */
	public void onEnable() {
		//Bat.class
		BatFile = new File("plugins/MobsCanTalk/mobs","Bat.yml");
		// Loading comes before the existence check. When the file is absent, loadConfiguration
		// yields an empty configuration, which the branch below then fills.
		Bat = YamlConfiguration.loadConfiguration(BatFile);
		// An existing file is used exactly as it stands, and defaults are written only when the
		// file is absent. Edits to Bat.yml therefore survive restarts, and a file lacking the
		// messages key is left as it is.
		if(!(BatFile.exists())){
			// Four default lines, stored under the key messages as a YAML list. A fresh Bat.yml
			// holds a messages entry followed by four dash-prefixed strings.
			ArrayList<String> messages = new ArrayList<String>();
			messages.add("Squeak! Squeak!");
			messages.add("DON'T PLACE TORCHS!");
			messages.add("Where are my friends?");
			messages.add("DON'T get lost");
			Bat.set("messages", messages);
			// Saving creates the mobs folder if needed and writes the file, so the next start
			// skips this branch.
			saveBat();
		}
		//Blaze.class
		BlazeFile = new File("plugins/MobsCanTalk/mobs","Blaze.yml");
		Blaze = YamlConfiguration.loadConfiguration(BlazeFile);
		if(!(BlazeFile.exists())){
			ArrayList<String> messages = new ArrayList<String>();
			messages.add("You want to turn into a human fire ball?");
			messages.add("Come at me!");
			messages.add("You will never touch me!");
			messages.add("Come fight me!");
			Blaze.set("messages", messages);
			saveBlaze();
		}
		//CaveSpider.class
		CaveSpiderFile = new File("plugins/MobsCanTalk/mobs","CaveSpider.yml");
		CaveSpider = YamlConfiguration.loadConfiguration(CaveSpiderFile);
		if(!(CaveSpiderFile.exists())){
			ArrayList<String> messages = new ArrayList<String>();
			messages.add("Ooohhh hey there...");
			messages.add("You want some venom in your blood?");
			messages.add("Im coming for you...");
			messages.add("Oh there you are!");
			CaveSpider.set("messages", messages);
			saveCaveSpider();
		}
		//Chicken.class
		ChickenFile = new File("plugins/MobsCanTalk/mobs","Chicken.yml");
		Chicken = YamlConfiguration.loadConfiguration(ChickenFile);
		if(!(ChickenFile.exists())){
			ArrayList<String> messages = new ArrayList<String>();
			messages.add("Bwwwaaaak Bwwaaak Bwaak Bwaak");
			messages.add("Hey there!");
			messages.add("Hows it going?");
			messages.add("DON'T KILL ME PLEASE!");
			Chicken.set("messages", messages);
			saveChicken();
		}
		//Cow.class
		CowFile = new File("plugins/MobsCanTalk/mobs","Cow.yml");
		Cow = YamlConfiguration.loadConfiguration(CowFile);
		if(!(CowFile.exists())){
			ArrayList<String> messages = new ArrayList<String>();
			messages.add("Mooooo");
			messages.add("Coming to get some milk?");
			messages.add("DON'T KILL ME!");
			messages.add("Hey there!");
			Cow.set("messages", messages);
			saveCow();
		}
		//Creeper.class
		CreeperFile = new File("plugins/MobsCanTalk/mobs","Creeper.yml");
		Creeper = YamlConfiguration.loadConfiguration(CreeperFile);
		if(!(CreeperFile.exists())){
			ArrayList<String> messages = new ArrayList<String>();
			messages.add("Ssssssss");
			messages.add("I seee you");
			messages.add("Hey there player");
			messages.add("IM BEHIND YOU!");
			Creeper.set("messages", messages);
			saveCreeper();
		}
		//Enderdragon.class
		EnderDragonFile = new File("plugins/MobsCanTalk/mobs","EnderDragon.yml");
		EnderDragon = YamlConfiguration.loadConfiguration(EnderDragonFile);
		if(!(EnderDragonFile.exists())){
			ArrayList<String> messages = new ArrayList<String>();
			messages.add("HAHAHAHAHA YOU WILL NEVER KILL ME!");
			messages.add("I JUST KEEP HEALING! HAHAHA");
			messages.add("I hope you are up for the fight!");
			messages.add("Im coming for you!");
			EnderDragon.set("messages", messages);
			saveEnderDragon();
		}
		//Enderman.class
		EndermanFile = new File("plugins/MobsCanTalk/mobs","Enderman.yml");
		Enderman = YamlConfiguration.loadConfiguration(EndermanFile);
		if(!(EndermanFile.exists())){
			ArrayList<String> messages = new ArrayList<String>();
			messages.add("Look at meeee.... So I can EAT YOU!");
			messages.add("Im here... and now im here! hahahaha");
			messages.add("Im tall, slim and ready to eat you....");
			messages.add("Oh hey there player!");
			Enderman.set("messages", messages);
			saveEnderman();
		}
		//Ghast.class
		GhastFile = new File("plugins/MobsCanTalk/mobs","Ghast.yml");
		Ghast = YamlConfiguration.loadConfiguration(GhastFile);
		if(!(GhastFile.exists())){
			ArrayList<String> messages = new ArrayList<String>();
			messages.add("Oh hey there player");
			messages.add("You can't kill me!");
			messages.add("Try shoot me! I bet you can't hahaha");
			messages.add("Im big and white and up for a fight!");
			Ghast.set("messages", messages);
			saveGhast();
		}
		//Horse.class
		HorseFile = new File("plugins/MobsCanTalk/mobs","Horse.yml");
		Horse = YamlConfiguration.loadConfiguration(HorseFile);
		if(!(HorseFile.exists())){
			ArrayList<String> messages = new ArrayList<String>();
			messages.add("Hey there friend!");
			messages.add("Come ride me");
			messages.add("Neighhhh");
			messages.add("Hop on, I'll give you a lift");
			Horse.set("messages", messages);
			saveHorse();
		}
		//IronGolem.class
		IronGolemFile = new File("plugins/MobsCanTalk/mobs","IronGolem.yml");
		IronGolem = YamlConfiguration.loadConfiguration(IronGolemFile);
		if(!(IronGolemFile.exists())){
			ArrayList<String> messages = new ArrayList<String>();
			messages.add("clank clonk");
			messages.add("Hey there player");
			messages.add("Don't kill any villagers!");
			messages.add("Don't touch me, im metal");
			IronGolem.set("messages", messages);
			saveIronGolem();
		}
		//MagmaCube.class
		MagmaCubeFile = new File("plugins/MobsCanTalk/mobs","MagmaCube.yml");
		MagmaCube = YamlConfiguration.loadConfiguration(MagmaCubeFile);
		if(!(MagmaCubeFile.exists())){
			ArrayList<String> messages = new ArrayList<String>();
			messages.add("splish splash splosh");
			messages.add("Hey there player....");
			messages.add("squelch");
			messages.add("Im big and red, you can't miss me");
			MagmaCube.set("messages", messages);
			saveMagmaCube();
		}
		//Mooshroom.class
		MooshroomFile = new File("plugins/MobsCanTalk/mobs","Mooshroom.yml");
		Mooshroom = YamlConfiguration.loadConfiguration(MooshroomFile);
		if(!(MooshroomFile.exists())){
			ArrayList<String> messages = new ArrayList<String>();
			messages.add("Mooooo");
			messages.add("You coming for some stew?");
			messages.add("DON'T touch my mushromms!");
			messages.add("Hey there player");
			Mooshroom.set("messages", messages);
			saveMooshroom();
		}
		//Ocelot.class
		OcelotFile = new File("plugins/MobsCanTalk/mobs","Ocelot.yml");
		Ocelot = YamlConfiguration.loadConfiguration(OcelotFile);
		if(!(OcelotFile.exists())){
			ArrayList<String> messages = new ArrayList<String>();
			messages.add("Meooowww");
			messages.add("Hisss");
			messages.add("purrrrrr");
			messages.add("You got a fish?");
			Ocelot.set("messages", messages);
			saveOcelot();
		}
		//Pig.class
		PigFile = new File("plugins/MobsCanTalk/mobs","Pig.yml");
		Pig = YamlConfiguration.loadConfiguration(PigFile);
		if(!(PigFile.exists())){
			ArrayList<String> messages = new ArrayList<String>();
			messages.add("Oink");
			messages.add("Wheee");
			messages.add("DON'T KILL ME!");
			messages.add("Hey there, do you have a mud patch?");
			Pig.set("messages", messages);
			savePig();
		}
		//Sheep.class
		SheepFile = new File("plugins/MobsCanTalk/mobs","Sheep.yml");
		Sheep = YamlConfiguration.loadConfiguration(SheepFile);
		if(!(SheepFile.exists())){
			ArrayList<String> messages = new ArrayList<String>();
			messages.add("Baaaaa");
			messages.add("You want wool?");
			messages.add("Hey there");
			messages.add("DON'T KILL ME!");
			Sheep.set("messages", messages);
			saveSheep();
		}
		//Silverfish.class
		SilverfishFile = new File("plugins/MobsCanTalk/mobs","Silverfish.yml");
		Silverfish = YamlConfiguration.loadConfiguration(SilverfishFile);
		if(!(SilverfishFile.exists())){
			ArrayList<String> messages = new ArrayList<String>();
			messages.add("Im stone.. hahaha");
			messages.add("I see you!");
			messages.add("Im small and gray, I bet you can't find me!");
			messages.add("Ohhh there you are!");
			Silverfish.set("messages", messages);
			saveSilverfish();
		}
		//Skeleton.class
		SkeletonFile = new File("plugins/MobsCanTalk/mobs","Skeleton.yml");
		Skeleton = YamlConfiguration.loadConfiguration(SkeletonFile);
		if(!(SkeletonFile.exists())){
			ArrayList<String> messages = new ArrayList<String>();
			messages.add("YOU CAN'T RUN FROM MY ARROWS!");
			messages.add("Ohh there you are...");
			messages.add("I have a bow and arrows and I know how to use it!");
			messages.add("Come fight me!");
			Skeleton.set("messages", messages);
			saveSkeleton();
		}
		//Slime.class
		SlimeFile = new File("plugins/MobsCanTalk/mobs","Slime.yml");
		Slime = YamlConfiguration.loadConfiguration(SlimeFile);
		if(!(SlimeFile.exists())){
			ArrayList<String> messages = new ArrayList<String>();
			// Slime and MagmaCube share two default lines, but each lives in its own file, so
			// editing one leaves the other unchanged.
			messages.add("splish splash splosh");
			messages.add("Hey there");
			messages.add("squelch");
			messages.add("Im big and green, and thats it");
			Slime.set("messages", messages);
			saveSlime();
		}
		//SnowGolem.class
		SnowGolemFile = new File("plugins/MobsCanTalk/mobs","SnowGolem.yml");
		SnowGolem = YamlConfiguration.loadConfiguration(SnowGolemFile);
		if(!(SnowGolemFile.exists())){
			ArrayList<String> messages = new ArrayList<String>();
			messages.add("Want a snowball?");
			messages.add("Hey there player");
			messages.add("You coming for some snow?");
			messages.add("DON'T KILL ME WE CAN BE FRIENDS!");
			SnowGolem.set("messages", messages);
			saveSnowGolem();
		}
		//Spider.class
		SpiderFile = new File("plugins/MobsCanTalk/mobs","Spider.yml");
		Spider = YamlConfiguration.loadConfiguration(SpiderFile);
		if(!(SpiderFile.exists())){
			ArrayList<String> messages = new ArrayList<String>();
			messages.add("Hey there player...");
			messages.add("I can seeee you...");
			messages.add("Is it night yet? So I can EAT YOU!");
			messages.add("Im behind you!");
			Spider.set("messages", messages);
			saveSpider();
		}
		//Squid.class
		SquidFile = new File("plugins/MobsCanTalk/mobs","Squid.yml");
		Squid = YamlConfiguration.loadConfiguration(SquidFile);
		if(!(SquidFile.exists())){
		// The indentation differs from the other blocks, but the logic is the same four-line
		// default written only on first run.
		ArrayList<String> messages = new ArrayList<String>();
			messages.add("When I grow up I want to be a potato");
			messages.add("I will ink you!");
			messages.add("DON'T KILL ME!");
			messages.add("Hey there player");
			Squid.set("messages", messages);
			saveSquid();
		}
		//Villager.class
		VillagerFile = new File("plugins/MobsCanTalk/mobs","Villager.yml");
		Villager = YamlConfiguration.loadConfiguration(VillagerFile);
		if(!(VillagerFile.exists())){
			ArrayList<String> messages = new ArrayList<String>();
			messages.add("Hey there player");
			messages.add("You want to trade?");
			messages.add("You need somewhere to stay?");
			messages.add("Want to be friends?");
			Villager.set("messages", messages);
			saveVillager();
		}
		//Witch.class
		WitchFile = new File("plugins/MobsCanTalk/mobs","Witch.yml");
		Witch = YamlConfiguration.loadConfiguration(WitchFile);
		if(!(WitchFile.exists())){
		ArrayList<String> messages = new ArrayList<String>();
			messages.add("Hahaha, I will cast a spell on you!");
			messages.add("Hey there....");
			messages.add("Don't come any closer!");
			messages.add("I WILL TURN YOU INTO A FROG!");
			Witch.set("messages", messages);
			saveWitch();
		}
		//Wither.class
		WitherFile = new File("plugins/MobsCanTalk/mobs","Wither.yml");
		Wither = YamlConfiguration.loadConfiguration(WitherFile);
		if(!(WitherFile.exists())){
			ArrayList<String> messages = new ArrayList<String>();
			messages.add("Hey there human...");
			messages.add("I will KILL YOU!");
			messages.add("COME AT ME!");
			messages.add("I HAVE 3 HEADS AND YOU HAVE 1!");
			Wither.set("messages", messages);
			saveWither();
		}
		//Wolf.class
		WolfFile = new File("plugins/MobsCanTalk/mobs","Wolf.yml");
		Wolf = YamlConfiguration.loadConfiguration(WolfFile);
		if(!(WolfFile.exists())){
			ArrayList<String> messages = new ArrayList<String>();
			messages.add("Woof woof");
			messages.add("Can we be friends?");
			messages.add("Hooowwwl");
			messages.add("Hey there player");
			Wolf.set("messages", messages);
			saveWolf();
		}
		//Zombie.class
		ZombieFile = new File("plugins/MobsCanTalk/mobs","Zombie.yml");
		Zombie = YamlConfiguration.loadConfiguration(ZombieFile);
		if(!(ZombieFile.exists())){
		ArrayList<String> messages = new ArrayList<String>();
			messages.add("BRAAAAIIINSSS!");
			messages.add("uuuuhhhhh");
			messages.add("Oohh there you are!");
			messages.add("There you are...");
			Zombie.set("messages", messages);
			saveZombie();
		}
		//Zombie Pigman.class
		ZombiePigmanFile = new File("plugins/MobsCanTalk/mobs","ZombiePigman.yml");
		// The file name has no space even though the label above does. Code reading this
		// configuration needs only the field, not the name.
		ZombiePigman= YamlConfiguration.loadConfiguration(ZombiePigmanFile);
		if(!(ZombiePigmanFile.exists())){
		ArrayList<String> messages = new ArrayList<String>();
			// The first two defaults match Zombie's. The two files are separate, so they diverge
			// once either is edited.
			messages.add("BRAAAAIIINSSS!");
			messages.add("uuuuhhhhh");
			messages.add("Don't come any closer or I will hurt you!");
			messages.add("There you are...");
			ZombiePigman.set("messages", messages);
			saveZombiePigman();
		}
		//Settings mobs enabled or disabled
		enabledFile = new File("plugins/MobsCanTalk","Enabled Mobs.yml");
		enabled= YamlConfiguration.loadConfiguration(enabledFile);
		if(!(enabledFile.exists())){
			// Thirty names, each set true below. The keys are the names exactly as typed here, so
			// a lookup must use the same spelling, for example CaveSpider and not Cave Spider.
			String[] mobs = {"Bat","Chicken","Cow","Mooshroom","Pig","Sheep","Squid","Villager","CaveSpider","Enderman","Spider","ZombiePigman","Blaze","Creeper","Ghast","MagmaCube","Silverfish","Skeleton","Slime","Witch","WitchSkeleton","Zombie","ZombieVillager","Horse","Ocelot","Wolf","IronGolem","SnowGolem","EnderDragon","Wither"};
			// Each name becomes a top-level boolean key, giving lines such as Bat: true in the
			// saved file.
			for(String s : mobs){
				enabled.set(s, true);
			}
			// Saved only on creation. An existing file keeps whatever true or false values it
			// holds, including any set false by hand.
			saveEnabled();
		}	
		//Creating New Events From The Files
		//Bat.class
		new BatEvents(this);
		new Bat(this);
		//Blaze.class
		new BlazeEvents(this);
		new Blaze(this);
		//CaveSpider.class
		new CaveSpiderEvents(this);
		new CaveSpider(this);
		//Chicken.class
		new ChickenEvents(this);
		new Chicken(this);
		//Cow.class
		new CowEvents(this);
		new Cow(this);
		//Creeper.class
		new Creeper(this);
		new CreeperEvents(this);
		//Ender Dragon.class
		new EnderDragon(this);
		new EnderDragonEvents(this);
		//Enderman.class
		new Enderman(this);
		new EndermanEvents(this);
		//Ghast.class
		new Ghast(this);
		new GhastEvents(this);
		//Horse.class
		new Horse(this);
		new HorseEvents(this);
		//IronGolem.class
		new IronGolem(this);
		new IronGolemEvents(this);
		//MagmaCube.class
		new MagmaCube(this);
		new MagmaCubeEvents(this);
		//Mooshroom.class
		new Mooshroom(this);
		new MooshroomEvents(this);
		//Ocelot.class
		new Ocelot(this);
		new OcelotEvents(this);
		//Pig.class
		new Pig(this);
		new PigEvents(this);
		//Sheep.class
		new Sheep(this);
		new SheepEvents(this);
		//Silverfish.class
		new Silverfish(this);
		new SilverfishEvents(this);
		//Skeleton.class
		new Skeleton(this);
		new SkeletonEvents(this);
		//Slime.class
		new Slime(this);
		new SlimeEvents(this);
		//SnowGolem.class
		new SnowGolem(this);
		new SnowGolemEvents(this);
		//Spider.class
		new Spider(this);
		new SpiderEvents(this);
		//Squid.class
		new Squid(this);
		new SquidEvents(this);
		//Villager.class
		new Villager(this);
		new VillagerEvents(this);
		//Witch.class
		new Witch(this);
		new WitchEvents(this);
		//Wither.class
		new Wither(this);
		new WitherEvents(this);
		//Wolf.class
		new Wolf(this);
		new WolfEvents(this);
		//Zombie.class
		new Zombie(this);
		new ZombieEvents(this);
		//Zombie Pigman.class
		new ZombiePigman(this);
		new ZombiePigmanEvents(this);
		//Enabling message
		Server server = Bukkit.getServer();
		ConsoleCommandSender console = server.getConsoleSender();
		console.sendMessage(ChatColor.DARK_GRAY+"["+ChatColor.LIGHT_PURPLE+"MobsCanTalk"+ChatColor.DARK_GRAY+"]"+ChatColor.GRAY+" has been enabled!");
	}
	
	/**
	 * Sets every mob type still listed in coolingDown back to true in the flags, then writes the
	 * file. With coolingDown holding Creeper and Zombie, both keys become true and the file is
	 * saved once. A name listed twice is simply set true twice, with the same result.
	 */
	public void onDisable() {
		//A stop ends the timers: set true again the mob types they would have set true
		for(String mob : coolingDown){
			// This changes only the in-memory configuration; nothing reaches disk until
			// saveEnabled below.
			enabled.set(mob, true);
		}
		// With an empty list no flag changed, so the write is skipped and the file on disk stays
		// as last saved.
		if(!coolingDown.isEmpty()){
			saveEnabled();
		}
	}

}
