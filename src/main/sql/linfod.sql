-- Bundled content database "linfod" of L'informatique.
-- build-res.sh runs this script through Python's sqlite3 executescript and ships the result as
-- assets/databases/linfod. ContentDatabase (app.quiz) reads it.
--
-- The queries have no ORDER BY and use row positions as indexes: rows are inserted in entryid
-- order and must stay so. Texts are in French; apostrophes are doubled (l''ordinateur).
-- paragraph.text is HTML (b, i, br, a). pic columns hold a drawable name or '' (never NULL).

PRAGMA user_version = 1;  -- ContentDatabase opens schema version 1

CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata (locale) VALUES ('fr_FR');

-- ---------------------------------------------------------------------------------------------
-- Schema
-- ---------------------------------------------------------------------------------------------

CREATE TABLE category (
    entryid INTEGER PRIMARY KEY,
    title   TEXT NOT NULL
);

CREATE TABLE cours (
    entryid     INTEGER PRIMARY KEY,
    title       TEXT NOT NULL,
    pic         TEXT NOT NULL DEFAULT '',
    category_id INTEGER NOT NULL REFERENCES category (entryid)
);

CREATE TABLE chapter (
    entryid  INTEGER PRIMARY KEY,
    title    TEXT NOT NULL,
    cours_id INTEGER NOT NULL REFERENCES cours (entryid)
);

CREATE TABLE paragraph (
    title      TEXT NOT NULL,
    text       TEXT NOT NULL,
    pic        TEXT NOT NULL DEFAULT '',
    chapter_id INTEGER NOT NULL REFERENCES chapter (entryid)
);

CREATE TABLE quiz_category (
    entryid INTEGER PRIMARY KEY,
    title   TEXT NOT NULL
);

CREATE TABLE quiz (
    entryid               INTEGER PRIMARY KEY,
    title                 TEXT NOT NULL,
    min_xp                INTEGER NOT NULL DEFAULT 0,
    quiz_category_entryId INTEGER NOT NULL REFERENCES quiz_category (entryid)
);

CREATE TABLE quiz_question (
    entryid      INTEGER PRIMARY KEY,
    question     TEXT NOT NULL,
    quiz_entryId INTEGER NOT NULL REFERENCES quiz (entryid)
);

CREATE TABLE quiz_choice (
    entryid          INTEGER PRIMARY KEY,
    text             TEXT NOT NULL,
    is_good_answer   INTEGER NOT NULL DEFAULT 0 CHECK (is_good_answer IN (0, 1)),
    question_entryId INTEGER NOT NULL REFERENCES quiz_question (entryid)
);

-- ---------------------------------------------------------------------------------------------
-- Courses
-- ---------------------------------------------------------------------------------------------

INSERT INTO category (entryid, title) VALUES
    (1, 'Les bases'),
    (2, 'Internet et réseaux');

INSERT INTO cours (entryid, title, pic, category_id) VALUES
    (1, 'L''ordinateur',               'pic_computer', 1),
    (2, 'Le codage de l''information', 'pic_binary',   1),
    (3, 'Internet',                    'pic_network',  2),
    (4, 'Les réseaux',                 '',             2);

INSERT INTO chapter (entryid, title, cours_id) VALUES
    (1,  'Les composants',             1),
    (2,  'Le système d''exploitation', 1),
    (3,  'Les logiciels',              1),
    (4,  'Le binaire',                 2),
    (5,  'Les unités de mesure',       2),
    (6,  'Histoire d''Internet',       3),
    (7,  'Le Web',                     3),
    (8,  'Le courrier électronique',   3),
    (9,  'Les adresses IP',            4),
    (10, 'Le matériel réseau',         4);

INSERT INTO paragraph (title, text, pic, chapter_id) VALUES
-- Chapter 1: Les composants
    ('Le processeur',
     'Le <a href="https://fr.wikipedia.org/wiki/Processeur">processeur</a> (ou CPU) est le « cerveau » de l''ordinateur : il exécute les instructions des programmes, des milliards de fois par seconde.<br>Il est fixé sur la <b>carte mère</b>, qui relie tous les composants entre eux.',
     'pic_computer', 1),
    ('La mémoire',
     'La <a href="https://fr.wikipedia.org/wiki/M%C3%A9moire_vive">mémoire vive</a> (RAM) garde les données des programmes en cours. Elle est rapide mais <b>volatile</b> : son contenu s''efface quand on éteint l''ordinateur.<br>Les fichiers sont conservés durablement sur un <b>disque dur</b> ou un <b>SSD</b>.',
     '', 1),
    ('Les périphériques',
     'Les <i>périphériques d''entrée</i> envoient des informations à l''ordinateur : clavier, souris, micro.<br>Les <i>périphériques de sortie</i> en reçoivent : écran, imprimante, haut-parleurs.',
     '', 1),
-- Chapter 2: Le système d'exploitation
    ('Son rôle',
     'Le <a href="https://fr.wikipedia.org/wiki/Syst%C3%A8me_d%27exploitation">système d''exploitation</a> est le logiciel principal de l''ordinateur. Il gère le matériel, la mémoire et les fichiers, et permet aux autres programmes de fonctionner.',
     '', 2),
    ('Quelques exemples',
     'Sur ordinateur : <b>Windows</b> (Microsoft), <b>macOS</b> (Apple) et <b>Linux</b>. Sur téléphone : <b>Android</b> (Google) et <b>iOS</b> (Apple).<br>Le noyau <a href="https://fr.wikipedia.org/wiki/Linux">Linux</a> a été créé en 1991 par Linus Torvalds ; Android repose sur lui.',
     '', 2),
-- Chapter 3: Les logiciels
    ('Les applications',
     'Un <b>logiciel</b> (ou application) est un ensemble de programmes qui accomplit une tâche : traitement de texte, tableur, navigateur web, jeu…',
     '', 3),
    ('Libre ou propriétaire',
     'Un <a href="https://fr.wikipedia.org/wiki/Logiciel_libre">logiciel libre</a> peut être utilisé, étudié, modifié et redistribué par tous, comme Firefox ou LibreOffice.<br>Le code source d''un logiciel <i>propriétaire</i> n''est en général pas accessible.',
     '', 3),
-- Chapter 4: Le binaire
    ('Des 0 et des 1',
     'Un ordinateur ne manipule que deux états, notés <b>0</b> et <b>1</b>. Chacun de ces chiffres est un <b>bit</b>.<br>Textes, images et sons sont tous codés avec ces deux chiffres : c''est le <a href="https://fr.wikipedia.org/wiki/Syst%C3%A8me_binaire">système binaire</a>.',
     'pic_binary', 4),
    ('Compter en binaire',
     'En binaire, chaque rang vaut le double du précédent : 1, 2, 4, 8…<br>Ainsi <b>101</b> vaut 4 + 0 + 1 = <b>5</b>, et <b>1010</b> vaut 8 + 2 = <b>10</b>.',
     '', 4),
    ('Coder du texte',
     'Chaque caractère reçoit un numéro. Le code <a href="https://fr.wikipedia.org/wiki/ASCII">ASCII</a> en définit 128 : la lettre A porte le numéro 65.<br><a href="https://fr.wikipedia.org/wiki/Unicode">Unicode</a> couvre aussi les lettres accentuées et les écritures du monde entier.',
     '', 4),
-- Chapter 5: Les unités de mesure
    ('L''octet',
     'Un <a href="https://fr.wikipedia.org/wiki/Octet">octet</a> est un groupe de <b>8 bits</b>. Il peut prendre 2 puissance 8, soit <b>256</b> valeurs différentes, de 0 à 255.',
     '', 5),
    ('Les multiples',
     '1 kilooctet (ko) = 1 000 octets, 1 mégaoctet (Mo) = 1 000 ko et 1 gigaoctet (Go) = 1 000 Mo.<br><i>Attention :</i> 1 kibioctet (Kio) vaut 1 024 octets, soit 2 puissance 10.',
     '', 5),
-- Chapter 6: Histoire d'Internet
    ('ARPANET',
     'Internet descend d''<a href="https://fr.wikipedia.org/wiki/ARPANET">ARPANET</a>, un réseau américain mis en service en <b>1969</b> pour relier des universités et des centres de recherche.',
     '', 6),
    ('Un réseau de réseaux',
     'Le 1er janvier 1983, ARPANET adopte les protocoles <b>TCP/IP</b>, qui permettent à des réseaux différents de communiquer.<br>Internet est ainsi devenu un <i>réseau de réseaux</i> mondial.',
     '', 6),
-- Chapter 7: Le Web
    ('Internet et le Web',
     'Le <a href="https://fr.wikipedia.org/wiki/World_Wide_Web">Web</a> n''est qu''un des services d''Internet, comme le courrier électronique.<br>Il a été inventé en 1989 au <b>CERN</b>, près de Genève, par <a href="https://fr.wikipedia.org/wiki/Tim_Berners-Lee">Tim Berners-Lee</a>.',
     '', 7),
    ('Pages et liens',
     'Les pages web sont écrites en <b>HTML</b> et reliées par des liens hypertextes. Le navigateur les demande au serveur avec le protocole <b>HTTP</b>, ou <b>HTTPS</b> quand la connexion est chiffrée.',
     '', 7),
    ('L''adresse d''une page',
     'Chaque page a une adresse, son <b>URL</b>, par exemple <i>https://fr.wikipedia.org</i>. Elle indique le protocole puis le nom du site.',
     '', 7),
-- Chapter 8: Le courrier électronique
    ('Une adresse électronique',
     'Une adresse comme <i>alice@exemple.fr</i> contient le nom de l''utilisateur, le symbole <b>@</b> (arobase), puis le nom de domaine.',
     '', 8),
    ('Un peu d''histoire',
     'Le premier <a href="https://fr.wikipedia.org/wiki/Courrier_%C3%A9lectronique">courrier électronique</a> entre deux ordinateurs a été envoyé en <b>1971</b> par Ray Tomlinson, qui a choisi le symbole @.',
     '', 8),
-- Chapter 9: Les adresses IP
    ('Identifier une machine',
     'Sur un réseau, chaque appareil reçoit une <a href="https://fr.wikipedia.org/wiki/Adresse_IP">adresse IP</a>. Une adresse <b>IPv4</b> compte 32 bits, écrits comme quatre nombres de 0 à 255 : <i>192.168.1.10</i>.',
     'pic_network', 9),
    ('IPv6',
     'Les adresses IPv4, environ 4,3 milliards, ne suffisent plus. <b>IPv6</b> utilise des adresses de <b>128 bits</b>, écrites en hexadécimal.',
     '', 9),
    ('Le DNS',
     'Retenir des nombres est difficile : le <a href="https://fr.wikipedia.org/wiki/Domain_Name_System">DNS</a> traduit un nom de domaine, comme <i>wikipedia.org</i>, en adresse IP.',
     '', 9),
-- Chapter 10: Le matériel réseau
    ('Le routeur',
     'Un <a href="https://fr.wikipedia.org/wiki/Routeur">routeur</a> relie plusieurs réseaux et choisit le chemin des <b>paquets</b> de données. La box internet d''une maison contient un routeur.',
     '', 10),
    ('Câble ou sans fil',
     'Les appareils se connectent par câble <b>Ethernet</b> ou sans fil par <b>Wi-Fi</b>. Ensemble, ils forment un <i>réseau local</i> (LAN).',
     '', 10);

-- ---------------------------------------------------------------------------------------------
-- Quizzes (min_xp: XP a user needs to unlock the quiz)
-- ---------------------------------------------------------------------------------------------

INSERT INTO quiz_category (entryid, title) VALUES
    (1, 'Culture informatique'),
    (2, 'Réseaux');

INSERT INTO quiz (entryid, title, min_xp, quiz_category_entryId) VALUES
    (1, 'Premiers pas',               0,   1),
    (2, 'Le binaire',                 50,  1),
    (3, 'Histoire de l''informatique', 150, 1),
    (4, 'Internet pour débutants',    0,   2),
    (5, 'Protocoles et adresses',     400, 2);

INSERT INTO quiz_question (entryid, question, quiz_entryId) VALUES
-- Quiz 1: Premiers pas
    (1,  'Quel composant exécute les instructions des programmes ?', 1),
    (2,  'Que devient le contenu de la mémoire vive quand on éteint l''ordinateur ?', 1),
    (3,  'Lequel de ces logiciels est un système d''exploitation ?', 1),
    (4,  'Lequel de ces appareils est un périphérique d''entrée ?', 1),
    (5,  'À quoi sert un disque dur ou un SSD ?', 1),
-- Quiz 2: Le binaire
    (6,  'Combien de chiffres différents le système binaire utilise-t-il ?', 2),
    (7,  'Combien de bits y a-t-il dans un octet ?', 2),
    (8,  'Combien de valeurs différentes un octet peut-il prendre ?', 2),
    (9,  'Que vaut le nombre binaire 101 en décimal ?', 2),
-- Quiz 3: Histoire de l'informatique
    (10, 'Qui a créé le noyau Linux en 1991 ?', 3),
    (11, 'Qui est souvent considérée comme la première programmeuse de l''histoire ?', 3),
    (12, 'Quel mathématicien britannique a décrit en 1936 une machine théorique qui porte son nom ?', 3),
    (13, 'Quelle entreprise développe le système Windows ?', 3),
-- Quiz 4: Internet pour débutants
    (14, 'Qui a inventé le World Wide Web ?', 4),
    (15, 'Dans quel langage les pages web sont-elles écrites ?', 4),
    (16, 'Quel symbole sépare le nom de l''utilisateur et le domaine dans une adresse électronique ?', 4),
    (17, 'Quel logiciel sert à consulter les sites web ?', 4),
    (18, 'Quel réseau, mis en service en 1969, est l''ancêtre d''Internet ?', 4),
-- Quiz 5: Protocoles et adresses
    (19, 'Combien de bits compte une adresse IPv4 ?', 5),
    (20, 'À quoi sert le DNS ?', 5),
    (21, 'Quel appareil relie plusieurs réseaux et dirige les paquets entre eux ?', 5),
    (22, 'Que signifie le « S » de HTTPS ?', 5);

-- Three choices per question, exactly one with is_good_answer = 1.
INSERT INTO quiz_choice (entryid, text, is_good_answer, question_entryId) VALUES
    (1,  'Le processeur', 1, 1),
    (2,  'L''écran', 0, 1),
    (3,  'Le clavier', 0, 1),

    (4,  'Il est conservé', 0, 2),
    (5,  'Il est effacé', 1, 2),
    (6,  'Il est envoyé sur Internet', 0, 2),

    (7,  'Un tableur', 0, 3),
    (8,  'Un navigateur web', 0, 3),
    (9,  'Linux', 1, 3),

    (10, 'La souris', 1, 4),
    (11, 'L''imprimante', 0, 4),
    (12, 'Le haut-parleur', 0, 4),

    (13, 'À afficher les images', 0, 5),
    (14, 'À conserver les fichiers durablement', 1, 5),
    (15, 'À refroidir le processeur', 0, 5),

    (16, '10', 0, 6),
    (17, '8', 0, 6),
    (18, '2', 1, 6),

    (19, '8', 1, 7),
    (20, '10', 0, 7),
    (21, '16', 0, 7),

    (22, '255', 0, 8),
    (23, '256', 1, 8),
    (24, '1 024', 0, 8),

    (25, '3', 0, 9),
    (26, '101', 0, 9),
    (27, '5', 1, 9),

    (28, 'Linus Torvalds', 1, 10),
    (29, 'Bill Gates', 0, 10),
    (30, 'Steve Jobs', 0, 10),

    (31, 'Marie Curie', 0, 11),
    (32, 'Ada Lovelace', 1, 11),
    (33, 'Simone Veil', 0, 11),

    (34, 'Isaac Newton', 0, 12),
    (35, 'Charles Darwin', 0, 12),
    (36, 'Alan Turing', 1, 12),

    (37, 'Microsoft', 1, 13),
    (38, 'Apple', 0, 13),
    (39, 'Google', 0, 13),

    (40, 'Bill Gates', 0, 14),
    (41, 'Tim Berners-Lee', 1, 14),
    (42, 'Linus Torvalds', 0, 14),

    (43, 'En SQL', 0, 15),
    (44, 'En binaire pur', 0, 15),
    (45, 'En HTML', 1, 15),

    (46, '@', 1, 16),
    (47, '#', 0, 16),
    (48, '%', 0, 16),

    (49, 'Un tableur', 0, 17),
    (50, 'Un navigateur', 1, 17),
    (51, 'Un antivirus', 0, 17),

    (52, 'Le Minitel', 0, 18),
    (53, 'Ethernet', 0, 18),
    (54, 'ARPANET', 1, 18),

    (55, '32', 1, 19),
    (56, '64', 0, 19),
    (57, '128', 0, 19),

    (58, 'À chiffrer les courriels', 0, 20),
    (59, 'À traduire un nom de domaine en adresse IP', 1, 20),
    (60, 'À accélérer le Wi-Fi', 0, 20),

    (61, 'Une imprimante', 0, 21),
    (62, 'Un scanner', 0, 21),
    (63, 'Un routeur', 1, 21),

    (64, 'Secure (sécurisé)', 1, 22),
    (65, 'Simple', 0, 22),
    (66, 'Serveur', 0, 22);
